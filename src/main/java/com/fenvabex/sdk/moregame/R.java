package com.fenvabex.sdk.moregame;

public final class R
{
    public static final class layout
    {
        public static final int lbmoregame_view_layout = 0x7f030005;
        public static final int lbmoregame_dialog_layout = 0x7f030002;
        public static final int lbmoregame_button_layout = 0x7f030001;
        public static final int lbmoregame_view_apps_list_col_layout = 0x7f030003;
        public static final int lbmoregame_view_apps_list_row_layout = 0x7f030004;
        public static final int lbmoregame_view_top_banner_layout = 0x7f030006;
    }
	
    public static final class string
    {
        public static final int moregame_notifi_title = 0x7f070015;
        public static final int moregame_notifi_title_suffix = 0x7f070016;
        public static final int moregame_dialog_later = 0x7f070013;
        public static final int moregame_dialog_playitnow = 0x7f070014;
    }

	public static final class style
	{
		public static final int lbmoregame_dialog_anim =  0x7f090001;
		public static final int lbmoregame_dialog_style =  0x7f090002;
	}	

    public static final class id
    {
       public static final int lbmoregame_dialog_view =  0x7f0a000d;
       public static final int lbmoregame_dialog_close_button =  0x7f0a000c;
       public static final int lbmoregame_dialog_listview =  0x7f0a0012;
       public static final int lbmoregame_view_app_icon =  0x7f0a000e;
       public static final int lbmoregame_button_text_image =  0x7f0a000b;
       public static final int lbmoregame_view_banner_scrollview =  0x7f0a0013;
       public static final int lbmoregame_button_image =  0x7f0a000a;
       public static final int lbmoregame_view_app_download =  0x7f0a0010;
       public static final int lbmoregame_view_app_desc =  0x7f0a0011;
       public static final int lbmoregame_view_app_title =  0x7f0a000f;
   }
	
    public static final class anim
    {
       public static final int lbmoregame_dialog_ani_enter =  0x7f040000;
       public static final int lbmoregame_dialog_ani_exit =  0x7f040001;
    }

    public static final class drawable
    {
       public static final int test_510887885 =  0x7f02002a;
       public static final int moregame_dialog_install =  0x7f020024;
       public static final int lbmoregame_dialog_divider_v_line =  0x7f020017;
       public static final int moregame_defaultbutton_text =  0x7f02001d;
       public static final int moregame_dot_white =  0x7f020027;
       public static final int moregame_dialog_open =  0x7f020025;
       public static final int moregame_dot_gray =  0x7f020026;
       public static final int moregame_dialog_close =  0x7f02001f;
       public static final int moregame_defaultbutton =  0x7f02001c;
       public static final int lbmoregame_view_divider_h_line =  0x7f020018;
       public static final int moregame_dialog_download =  0x7f020022;
       public static final int moregame_dialog_close2 =  0x7f020020;
       public static final int moregame_dialog_get =  0x7f020023;
       public static final int moregame_defaultbutton_text_black =  0x7f02001e;
       public static final int moregame_listitem_blank =  0x7f020028;
       public static final int moregame_dialog_continue =  0x7f020021;
    }

    public static final class attr
    {
    	public static final int pwBarColor =  0x7f01002f;
        public static final int pwContourSize =  0x7f010039;
        public static final int pwSpinSpeed =  0x7f010032;
        public static final int pwBarLength =  0x7f010037;
        public static final int pwRimWidth =  0x7f010031;
        public static final int pwRimColor =  0x7f010030;
        public static final int pwCircleColor =  0x7f010034;
        public static final int pwRadius =  0x7f010035;
        public static final int pwTextSize =  0x7f01002e;
        public static final int pwText =  0x7f01002c;
        public static final int pwBarWidth =  0x7f010036;
        public static final int pwTextColor =  0x7f01002d;
        public static final int pwDelayMillis =  0x7f010033;
        public static final int pwContourColor =  0x7f010038;
   }

    public static final class styleable
    {
    	public static final int ProgressWheel_pwDelayMillis = 7;
        public static final int ProgressWheel_pwRimWidth = 5;
        public static final int ProgressWheel_pwContourSize = 13;
        public static final int ProgressWheel_pwCircleColor = 8;
        public static final int ProgressWheel_pwBarColor = 3;
        public static final int ProgressWheel_pwText = 0;
        public static final int ProgressWheel_pwBarWidth = 10;
        public static final int ProgressWheel_pwTextSize = 2;
        public static final int ProgressWheel_pwRadius =  9;
        public static final int ProgressWheel_pwTextColor = 1;
        public static final int ProgressWheel_pwBarLength = 11;
        public static final int ProgressWheel_pwContourColor = 12;
        public static final int ProgressWheel_pwSpinSpeed = 6;
        public static final int ProgressWheel_pwRimColor = 4;
        public static final int[] ProgressWheel =
        {
            0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f,
            0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033,
            0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037,
            0x7f010038, 0x7f010039
        };
    }
}
