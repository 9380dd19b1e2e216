package ru.vallemex.canyon.free;

public final class R {
	public static final class attr {
	}
	public static final class drawable {
		public static final int ic_launcher=0x7f020000;
	}
	public static final class string {
		public static final int app_name=0x7f040000;
		public static final int get_full=0x7f040008;
		public static final int get_full_group_caption=0x7f040007;
		public static final int rate_this=0x7f040006;
		public static final int rate_this_group_caption=0x7f040005;
		public static final int service_description=0x7f040002;
		public static final int service_name=0x7f040001;
		public static final int settings_description=0x7f040004;
		public static final int settings_title=0x7f040003;
		public static final int share_this=0x7f04000a;
		public static final int share_this_group_caption=0x7f040009;
	}
	public static final class xml {
		public static final int wallpaper=0x7f030000;
		public static final int walpaper_prefs=0x7f030001;
	}
}
