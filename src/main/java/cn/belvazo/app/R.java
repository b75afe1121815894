package cn.belvazo.app;

public final class R {
	
	public static final class anim {
		public static final int anim_enter=2130968576;
		public static final int anim_exit=2130968577;
		public static final int back_enter=2130968578;
		public static final int back_exit=2130968579;
		public static final int slide_in_from_bottom=2130968580;
		public static final int slide_in_from_top=2130968581;
		public static final int slide_out_to_bottom=2130968582;
		public static final int slide_out_to_top=2130968583;
		public static final int umeng_socialize_fade_in=2130968584;
		public static final int umeng_socialize_fade_out=2130968585;
		public static final int umeng_socialize_shareboard_animation_in=2130968586;
		public static final int umeng_socialize_shareboard_animation_out=2130968587;
		public static final int umeng_socialize_slide_in_from_bottom=2130968588;
		public static final int umeng_socialize_slide_out_from_bottom=2130968589;
	}
	public static final class attr {
		public static final int behindFadeDegree=2130771978;
		public static final int behindFadeEnabled=2130771977;
		public static final int behindOffset=2130771971;
		public static final int behindScrollScale=2130771973;
		public static final int behindWidth=2130771972;
		public static final int mode=2130771968;
		public static final int ptrAdapterViewBackground=2130771981;
		public static final int ptrHeaderBackground=2130771982;
		public static final int ptrHeaderSubTextColor=2130771984;
		public static final int ptrHeaderTextColor=2130771983;
		public static final int ptrMode=2130771985;
		public static final int ptrShowIndicator=2130771986;
		public static final int ptrDrawable=2130771987;
		public static final int selectorDrawable=2130771980;
		public static final int selectorEnabled=2130771979;
		public static final int shadowDrawable=2130771975;
		public static final int shadowWidth=2130771976;
		public static final int touchModeAbove=2130771974;
		public static final int viewAbove=2130771969;
		public static final int viewBehind=2130771970;
	}
	public static final class color {
		public static final int balck=2131165185;
		public static final int bg_line=2131165188;
		public static final int common_white=2131165189;
		public static final int gray=2131165187;
		public static final int holo_blue_bright=2131165184;
		public static final int ihk_search_nav_textcolor=2131165203;
		public static final int ihk_search_nav_textcolor02=2131165204;
		public static final int umeng_socialize_color_group=2131165191;
		public static final int umeng_socialize_comments_bg=2131165190;
		public static final int umeng_socialize_divider=2131165194;
		public static final int umeng_socialize_edit_bg=2131165201;
		public static final int umeng_socialize_grid_divider_line=2131165202;
		public static final int umeng_socialize_list_item_bgcolor=2131165193;
		public static final int umeng_socialize_list_item_textcolor=2131165192;
		public static final int umeng_socialize_text_friends_list=2131165197;
		public static final int umeng_socialize_text_share_content=2131165198;
		public static final int umeng_socialize_text_time=2131165195;
		public static final int umeng_socialize_text_title=2131165196;
		public static final int umeng_socialize_text_ucenter=2131165200;
		public static final int umeng_socialize_ucenter_bg=2131165199;
		public static final int white=2131165186;
		public static final int x_slt__bg_shop_button=2131165205;
		public static final int x_slt__left_button=2131165206;
		public static final int x_slt__left_m=2131165207;
		public static final int x_slt__right_button=2131165208;
	}
	public static final class dimen {
		public static final int alphabet_size=2131230727;
		public static final int indicator_corner_radius=2131230725;
		public static final int indicator_internal_padding=2131230726;
		public static final int indicator_right_padding=2131230724;
		public static final int menu_header_line=2131230722;
		public static final int menu_header_padding_top=2131230721;
		public static final int menu_icon_side=2131230723;
		public static final int menu_item_padding=2131230720;
		public static final int umeng_socialize_pad_window_height=2131230728;
		public static final int umeng_socialize_pad_window_width=2131230729;
	}
	public static final class drawable {
		public static final int arrow_down=2130837504;
		public static final int arrow_up=2130837505;
		public static final int bak__indicator_bg_bottom=2130837506;
		public static final int bak__indicator_bg_top=2130837507;
		public static final int common_loading_box=2130837508;
		public static final int default_ptr_drawable=2130837509;
		public static final int defaultshadow=2130837510;
		public static final int defaultshadowright=2130837511;
		public static final int hopelogo=2130837512;
		public static final int ic_launcher=2130837513;
		public static final int icon_14_2x=2130837514;
		public static final int icon_gcoding=2130837515;
		public static final int icon_marka=2130837516;
		public static final int icon_markb=2130837517;
		public static final int icon_markc=2130837518;
		public static final int icon_markd=2130837519;
		public static final int ihk_back=2130837520;
		public static final int ihk_common_nav=2130837521;
		public static final int ihk_logo=2130837522;
		public static final int ihk_logo_100x100=2130837523;
		public static final int ihk_saerch_nav=2130837524;
		public static final int ihk_sale_radiobut=2130837525;
		public static final int ihk_search_button=2130837526;
		public static final int ihk_search_button_left_r=2130837527;
		public static final int ihk_search_button_right_r=2130837528;
		public static final int ihk_search_button_select=2130837529;
		public static final int ihk_search_button_select02=2130837530;
		public static final int ihk_search_button_select_left_r=2130837531;
		public static final int ihk_search_button_select_left_r02=2130837532;
		public static final int ihk_search_button_select_right_r=2130837533;
		public static final int ihk_search_button_select_right_r02=2130837534;
		public static final int ihksecond_bottombar=2130837535;
		public static final int ihksecond_bottombar_icon01=2130837536;
		public static final int ihksecond_bottombar_icon02=2130837537;
		public static final int ihksecond_bottombar_icon03=2130837538;
		public static final int ihksecond_bottombar_icon04=2130837539;
		public static final int ihksecond_bottombar_icon05=2130837540;
		public static final int ihksecond_broker_imgloading=2130837541;
		public static final int ihksecond_fimgblack=2130837542;
		public static final int ihksecond_fimgblack_icon=2130837543;
		public static final int ihksecond_finalbottom01=2130837544;
		public static final int ihksecond_finalbottom02=2130837545;
		public static final int ihksecond_finalbottom03=2130837546;
		public static final int ihksecond_finalbottombar=2130837547;
		public static final int ihksecond_finalbottombar01=2130837548;
		public static final int ihksecond_first=2130837549;
		public static final int ihksecond_fline=2130837550;
		public static final int ihksecond_fline02=2130837551;
		public static final int ihksecond_fp_01tab_left=2130837552;
		public static final int ihksecond_fp_01tab_leftover=2130837553;
		public static final int ihksecond_fp_01tab_right=2130837554;
		public static final int ihksecond_fp_01tab_rightover=2130837555;
		public static final int ihksecond_fp_02tab_left=2130837556;
		public static final int ihksecond_fp_02tab_leftover=2130837557;
		public static final int ihksecond_fp_02tab_right=2130837558;
		public static final int ihksecond_fp_03tab_rightover=2130837559;
		public static final int ihksecond_fp_bt=2130837560;
		public static final int ihksecond_fp_icon=2130837561;
		public static final int ihksecond_fp_input=2130837562;
		public static final int ihksecond_fp_input_on=2130837563;
		public static final int ihksecond_fp_line=2130837564;
		public static final int ihksecond_fp_searchleft=2130837565;
		public static final int ihksecond_fp_searchright=2130837566;
		public static final int ihksecond_hsbar=2130837567;
		public static final int ihksecond_hsbar_dot=2130837568;
		public static final int ihksecond_hsbar_icon=2130837569;
		public static final int ihksecond_hsbar_icon2=2130837570;
		public static final int ihksecond_hsbar_icon3=2130837571;
		public static final int ihksecond_hsbottom01=2130837572;
		public static final int ihksecond_hsbottom01_on=2130837573;
		public static final int ihksecond_hsbottom02=2130837574;
		public static final int ihksecond_hsbottom03=2130837575;
		public static final int ihksecond_hsn_b01=2130837576;
		public static final int ihksecond_hsn_b02=2130837577;
		public static final int ihksecond_hsn_icon01=2130837578;
		public static final int ihksecond_hsn_icon02=2130837579;
		public static final int ihksecond_hsn_sbleft01=2130837580;
		public static final int ihksecond_hsn_sbleft01_over=2130837581;
		public static final int ihksecond_hsn_sbleft02=2130837582;
		public static final int ihksecond_hsn_sbleft02_over=2130837583;
		public static final int ihksecond_hsn_tline=2130837584;
		public static final int ihksecond_hsn_tred=2130837585;
		public static final int ihksecond_hsn_tred02=2130837586;
		public static final int ihksecond_hsn_tred03=2130837587;
		public static final int ihksecond_imgbox=2130837588;
		public static final int ihksecond_imgloading01=2130837589;
		public static final int ihksecond_imgnone=2130837590;
		public static final int ihksecond_imgnone02loading=2130837591;
		public static final int ihksecond_imgnone03=2130837592;
		public static final int ihksecond_indexbox=2130837593;
		public static final int ihksecond_listcall=2130837594;
		public static final int ihksecond_listicon01=2130837595;
		public static final int ihksecond_listicon02=2130837596;
		public static final int ihksecond_man_bottom01=2130837597;
		public static final int ihksecond_man_bottom01_on=2130837598;
		public static final int ihksecond_man_top=2130837599;
		public static final int ihksecond_mapboxbg=2130837600;
		public static final int ihksecond_maphouse=2130837601;
		public static final int ihksecond_mapshop=2130837602;
		public static final int ihksecond_mycollect=2130837603;
		public static final int ihksecond_nav_backbutton=2130837604;
		public static final int ihksecond_nav_backbutton_o=2130837605;
		public static final int ihksecond_nav_bg=2130837606;
		public static final int ihksecond_nav_button01=2130837607;
		public static final int ihksecond_nav_button02=2130837608;
		public static final int ihksecond_nav_button_o=2130837609;
		public static final int ihksecond_nav_icon01=2130837610;
		public static final int ihksecond_newfree=2130837611;
		public static final int ihksecond_nhicon=2130837612;
		public static final int ihksecond_renting=2130837613;
		public static final int ihksecond_secondhand=2130837614;
		public static final int ihksecond_selectbar=2130837615;
		public static final int ihksecond_shops=2130837616;
		public static final int ihksecond_sicon01=2130837617;
		public static final int ihksecond_sicon02=2130837618;
		public static final int ihksecond_sicon03=2130837619;
		public static final int ihksecond_sicon04=2130837620;
		public static final int ihksecond_sicon05=2130837621;
		public static final int ihksecond_side_checkoff=2130837622;
		public static final int ihksecond_side_checkon=2130837623;
		public static final int ihksecond_side_icon01=2130837624;
		public static final int ihksecond_side_icon01_on=2130837625;
		public static final int ihksecond_side_icon02=2130837626;
		public static final int ihksecond_side_icon02_on=2130837627;
		public static final int ihksecond_side_icon03=2130837628;
		public static final int ihksecond_side_icon03_on=2130837629;
		public static final int ihksecond_side_iconcall=2130837630;
		public static final int ihksecond_side_iconkey=2130837631;
		public static final int ihksecond_side_logo=2130837632;
		public static final int ihksecond_side_redtab=2130837633;
		public static final int ihksecond_side_select=2130837634;
		public static final int ihksecond_side_topbar=2130837635;
		public static final int ihksecond_yb_icon=2130837636;
		public static final int indicator_bg_bottom=2130837637;
		public static final int indicator_bg_top=2130837638;
		public static final int listview_round_corner_bg=2130837639;
		public static final int listview_round_corner_bottom_selector=2130837640;
		public static final int listview_round_corner_bottom_shape_normal=2130837641;
		public static final int listview_round_corner_bottom_shape_pressed=2130837642;
		public static final int listview_round_corner_medium_selector=2130837643;
		public static final int listview_round_corner_medium_shape_normal=2130837644;
		public static final int listview_round_corner_medium_shape_pressed=2130837645;
		public static final int listview_round_corner_selector=2130837646;
		public static final int listview_round_corner_shape_normal=2130837647;
		public static final int listview_round_corner_shape_pressed=2130837648;
		public static final int listview_round_corner_top_selector=2130837649;
		public static final int listview_round_corner_top_shape_normal=2130837650;
		public static final int listview_round_corner_top_shape_pressed=2130837651;
		public static final int logo=2130837652;
		public static final int seekbar_style=2130837653;
		public static final int test_bor=2130837654;
		public static final int test_list_pri=2130837655;
		public static final int thumb=2130837656;
		public static final int umeng_common_gradient_green=2130837657;
		public static final int umeng_common_gradient_orange=2130837658;
		public static final int umeng_common_gradient_red=2130837659;
		public static final int umeng_socialize_action_back=2130837660;
		public static final int umeng_socialize_action_back_normal=2130837661;
		public static final int umeng_socialize_action_back_selected=2130837662;
		public static final int umeng_socialize_action_comment_normal=2130837663;
		public static final int umeng_socialize_action_comment_selected=2130837664;
		public static final int umeng_socialize_action_item_bg=2130837665;
		public static final int umeng_socialize_action_like=2130837666;
		public static final int umeng_socialize_action_personal_icon=2130837667;
		public static final int umeng_socialize_action_personal_normal=2130837668;
		public static final int umeng_socialize_action_personal_selected=2130837669;
		public static final int umeng_socialize_action_share_icon=2130837670;
		public static final int umeng_socialize_action_share_normal=2130837671;
		public static final int umeng_socialize_action_share_selected=2130837672;
		public static final int umeng_socialize_action_unlike=2130837673;
		public static final int umeng_socialize_actionbar_bg=2130837674;
		public static final int umeng_socialize_at_button=2130837675;
		public static final int umeng_socialize_at_label_bg=2130837676;
		public static final int umeng_socialize_at_normal=2130837677;
		public static final int umeng_socialize_at_search_bg=2130837678;
		public static final int umeng_socialize_at_selected=2130837679;
		public static final int umeng_socialize_bind_bg=2130837680;
		public static final int umeng_socialize_bind_bt=2130837681;
		public static final int umeng_socialize_bind_select_bg=2130837682;
		public static final int umeng_socialize_button_blue=2130837683;
		public static final int umeng_socialize_button_grey=2130837684;
		public static final int umeng_socialize_button_grey_blue=2130837685;
		public static final int umeng_socialize_button_login=2130837686;
		public static final int umeng_socialize_button_login_normal=2130837687;
		public static final int umeng_socialize_button_login_pressed=2130837688;
		public static final int umeng_socialize_button_red=2130837689;
		public static final int umeng_socialize_button_red_blue=2130837690;
		public static final int umeng_socialize_button_white=2130837691;
		public static final int umeng_socialize_button_white_blue=2130837692;
		public static final int umeng_socialize_checked=2130837693;
		public static final int umeng_socialize_comment_bg=2130837694;
		public static final int umeng_socialize_comment_icon=2130837695;
		public static final int umeng_socialize_comment_item_bg_shape=2130837696;
		public static final int umeng_socialize_comment_normal=2130837697;
		public static final int umeng_socialize_comment_selected=2130837698;
		public static final int umeng_socialize_commnet_header_bg=2130837699;
		public static final int umeng_socialize_default_avatar=2130837700;
		public static final int umeng_socialize_divider_line=2130837701;
		public static final int umeng_socialize_douban_off=2130837702;
		public static final int umeng_socialize_douban_on=2130837703;
		public static final int umeng_socialize_facebook=2130837704;
		public static final int umeng_socialize_fetch_image=2130837705;
		public static final int umeng_socialize_fetch_image_disabled=2130837706;
		public static final int umeng_socialize_fetch_location=2130837707;
		public static final int umeng_socialize_fetch_location_disabled=2130837708;
		public static final int umeng_socialize_follow_check=2130837709;
		public static final int umeng_socialize_follow_off=2130837710;
		public static final int umeng_socialize_follow_on=2130837711;
		public static final int umeng_socialize_gmail=2130837712;
		public static final int umeng_socialize_google=2130837713;
		public static final int umeng_socialize_input_bar=2130837714;
		public static final int umeng_socialize_light_bar_bg=2130837715;
		public static final int umeng_socialize_light_bar_bg_pad=2130837716;
		public static final int umeng_socialize_location_grey=2130837717;
		public static final int umeng_socialize_location_ic=2130837718;
		public static final int umeng_socialize_location_mark=2130837719;
		public static final int umeng_socialize_location_off=2130837720;
		public static final int umeng_socialize_location_on=2130837721;
		public static final int umeng_socialize_nav_bar_bg=2130837722;
		public static final int umeng_socialize_nav_bar_bg_pad=2130837723;
		public static final int umeng_socialize_oauth_check=2130837724;
		public static final int umeng_socialize_oauth_check_off=2130837725;
		public static final int umeng_socialize_oauth_check_on=2130837726;
		public static final int umeng_socialize_pulltorefresh_arrow=2130837727;
		public static final int umeng_socialize_pv=2130837728;
		public static final int umeng_socialize_qq_login=2130837729;
		public static final int umeng_socialize_qq_off=2130837730;
		public static final int umeng_socialize_qq_on=2130837731;
		public static final int umeng_socialize_qzone_off=2130837732;
		public static final int umeng_socialize_qzone_on=2130837733;
		public static final int umeng_socialize_refersh=2130837734;
		public static final int umeng_socialize_renren_off=2130837735;
		public static final int umeng_socialize_renren_on=2130837736;
		public static final int umeng_socialize_search_icon=2130837737;
		public static final int umeng_socialize_shape_bt=2130837738;
		public static final int umeng_socialize_shape_cyan=2130837739;
		public static final int umeng_socialize_shape_hollow_grey=2130837740;
		public static final int umeng_socialize_shape_red=2130837741;
		public static final int umeng_socialize_shape_solid_black=2130837742;
		public static final int umeng_socialize_shape_solid_grey=2130837743;
		public static final int umeng_socialize_shape_yellow=2130837744;
		public static final int umeng_socialize_share_music=2130837745;
		public static final int umeng_socialize_share_pic=2130837746;
		public static final int umeng_socialize_share_to_button=2130837747;
		public static final int umeng_socialize_share_transparent_corner=2130837748;
		public static final int umeng_socialize_share_video=2130837749;
		public static final int umeng_socialize_shareboard_item_background=2130837750;
		public static final int umeng_socialize_sidebar_normal=2130837751;
		public static final int umeng_socialize_sidebar_selected=2130837752;
		public static final int umeng_socialize_sidebar_selector=2130837753;
		public static final int umeng_socialize_sina_off=2130837754;
		public static final int umeng_socialize_sina_on=2130837755;
		public static final int umeng_socialize_slate_bg=2130837756;
		public static final int umeng_socialize_sms=2130837757;
		public static final int umeng_socialize_switchbutton_bottom=2130837758;
		public static final int umeng_socialize_switchbutton_btn_pressed=2130837759;
		public static final int umeng_socialize_switchbutton_btn_unpressed=2130837760;
		public static final int umeng_socialize_switchbutton_frame=2130837761;
		public static final int umeng_socialize_switchbutton_mask=2130837762;
		public static final int umeng_socialize_switchimage_choose=2130837763;
		public static final int umeng_socialize_switchimage_unchoose=2130837764;
		public static final int umeng_socialize_title_back_bt=2130837765;
		public static final int umeng_socialize_title_back_bt_normal=2130837766;
		public static final int umeng_socialize_title_back_bt_selected=2130837767;
		public static final int umeng_socialize_title_right_bt=2130837768;
		public static final int umeng_socialize_title_right_bt_normal=2130837769;
		public static final int umeng_socialize_title_right_bt_selected=2130837770;
		public static final int umeng_socialize_title_tab_button_left=2130837771;
		public static final int umeng_socialize_title_tab_button_right=2130837772;
		public static final int umeng_socialize_title_tab_left_normal=2130837773;
		public static final int umeng_socialize_title_tab_left_pressed=2130837774;
		public static final int umeng_socialize_title_tab_right_normal=2130837775;
		public static final int umeng_socialize_title_tab_right_pressed=2130837776;
		public static final int umeng_socialize_twitter=2130837777;
		public static final int umeng_socialize_tx_off=2130837778;
		public static final int umeng_socialize_tx_on=2130837779;
		public static final int umeng_socialize_ucenter_hbg=2130837780;
		public static final int umeng_socialize_wechat=2130837781;
		public static final int umeng_socialize_window_shadow_pad=2130837782;
		public static final int umeng_socialize_wxcircle=2130837783;
		public static final int umeng_socialize_x_button=2130837784;
		public static final int umeng_update_button_cancel_normal=2130837785;
		public static final int umeng_update_button_cancel_selector=2130837786;
		public static final int umeng_update_button_cancel_tap=2130837787;
		public static final int umeng_update_button_ok_normal=2130837788;
		public static final int umeng_update_button_ok_selector=2130837789;
		public static final int umeng_update_button_ok_tap=2130837790;
		public static final int umeng_update_dialog_bg=2130837791;
		public static final int umeng_update_title_bg=2130837792;
		public static final int umeng_update_wifi_disable=2130837793;
		public static final int welcome=2130837794;
		public static final int x_bg__app=2130837795;
		public static final int x_bg__more_buttom_r=2130837796;
		public static final int x_bg__navbar_btn=2130837797;
		public static final int x_bg__none=2130837798;
		public static final int x_bg__page_ind=2130837799;
		public static final int x_bg__sliding_shadow__left=2130837800;
		public static final int x_bg__sliding_shadow__right=2130837801;
		public static final int x_bg__stroke=2130837802;
		public static final int x_bg__stroke_all_r=2130837803;
		public static final int x_bg__stroke_buttom_r=2130837804;
		public static final int x_bg__stroke_no_top=2130837805;
		public static final int x_bg__stroke_top_r=2130837806;
		public static final int x_bg__tab_selected=2130837807;
		public static final int x_bg__tabbar=2130837808;
		public static final int x_fragment_img__mask=2130837809;
		public static final int x_img__mask=2130837810;
		public static final int x_img__mask_big_r=2130837811;
		public static final int x_img__mask_buttom_r=2130837812;
		public static final int x_img__mask_r=2130837813;
		public static final int x_img__mask_top_r=2130837814;
		public static final int x_img__page_ind__item__normal=2130837815;
		public static final int x_img__page_ind__item__selected=2130837816;
		public static final int x_slt__bg_back=2130837817;
		public static final int x_slt__bg_broker_button=2130837818;
		public static final int x_slt__bg_coll_button=2130837819;
		public static final int x_slt__bg_fragment_button=2130837820;
		public static final int x_slt__bg_fragment_left_bg=2130837821;
		public static final int x_slt__bg_fragment_right=2130837822;
		public static final int x_slt__bg_right_button=2130837823;
		public static final int x_slt__bg_search_button=2130837824;
		public static final int x_slt__left_bg_m=2130837825;
		public static final int x_slt__left_coll_img=2130837826;
		public static final int x_slt__left_history_img=2130837827;
		public static final int x_slt__left_search_img=2130837828;
		public static final int x_slt__map_popu=2130837829;
		public static final int x_slt__mask=2130837830;
		public static final int x_slt__mask__big_r=2130837831;
		public static final int x_slt__mask_buttom_r=2130837832;
		public static final int x_slt__mask_r=2130837833;
		public static final int x_slt__mask_top_r=2130837834;
		public static final int x_slt__page_ind__item_bg=2130837835;
		public static final int x_slt__tab=2130837836;
	}

	public static final class id {
		public static final int LIN=2131099964;
		public static final int RoundCornerListView_pull_li=2131100035;
		public static final int bar_branch=2131099932;
		public static final int bar_city=2131099685;
		public static final int bar_house=2131099928;
		public static final int bar_search=2131099930;
		public static final int bar_sort=2131099961;
		public static final int bmapsView=2131099962;
		public static final int both=2131099656;
		public static final int common_item_area=2131099945;
		public static final int common_item_htype=2131099946;
		public static final int common_item_icon=2131099939;
		public static final int common_item_name=2131099944;
		public static final int common_item_pic=2131099938;
		public static final int common_item_pri=2131099943;
		public static final int common_item_school=2131099942;
		public static final int common_item_station=2131099941;
		public static final int common_item_title=2131099940;
		public static final int compCellLoading=2131099668;
		public static final int compCellLoading_pbar=2131099669;
		public static final int compCellLoading_pbar_s=2131100040;
		public static final int compCellLoading_s=2131100039;
		public static final int compCellMore_inner=2131099667;
		public static final int compCellMore_inner_s=2131100037;
		public static final int compErshou=2131099912;
		public static final int compErshou_img=2131099913;
		public static final int compErshou_t=2131099914;
		public static final int compFangwang=2131099922;
		public static final int compKeyword=2131100003;
		public static final int compListView=2131099705;
		public static final int compListView_pull_layout=2131100002;
		public static final int compListView_pull_li=2131099935;
		public static final int compLoading=2131099671;
		public static final int compNavbar=2131099672;
		public static final int compNavbar_bg=2131099673;
		public static final int compNavbar_image=2131099674;
		public static final int compNavbar_left=2131099676;
		public static final int compNavbar_left_back=2131099679;
		public static final int compNavbar_left_back__sub=2131099680;
		public static final int compNavbar_left_back__sub_t=2131099681;
		public static final int compNavbar_left_menu=2131099677;
		public static final int compNavbar_left_menu__sub=2131099678;
		public static final int compNavbar_right=2131099682;
		public static final int compNavbar_right_att=2131099695;
		public static final int compNavbar_right_att__sub=2131099696;
		public static final int compNavbar_right_clear=2131099690;
		public static final int compNavbar_right_clear__sub=2131099691;
		public static final int compNavbar_right_coll=2131099686;
		public static final int compNavbar_right_coll__sub=2131099687;
		public static final int compNavbar_right_list=2131099692;
		public static final int compNavbar_right_list__sub=2131099693;
		public static final int compNavbar_right_list__t=2131099694;
		public static final int compNavbar_right_posi=2131099683;
		public static final int compNavbar_right_posi__sub=2131099684;
		public static final int compNavbar_right_share=2131099688;
		public static final int compNavbar_right_share__sub=2131099689;
		public static final int compNavbar_title=2131099675;
		public static final int compPGWebView=2131099663;
		public static final int compPageInd=2131099666;
		public static final int compScrollView=2131099888;
		public static final int compShangpu=2131099918;
		public static final int compTab_home=2131099927;
		public static final int compTab_hudong=2131099931;
		public static final int compTab_msg=2131099929;
		public static final int compTabbar=2131099926;
		public static final int compViewPager=2131099665;
		public static final int compWebView=2131099704;
		public static final int compXinfang=2131099915;
		public static final int compXinfang_img=2131099916;
		public static final int compXinfang_t=2131099917;
		public static final int compZufang=2131099919;
		public static final int compZufang_img=2131099920;
		public static final int compZufang_t=2131099921;
		public static final int comp_about=2131099901;
		public static final int comp_app=2131099661;
		public static final int comp_broker=2131099934;
		public static final int comp_broker_call=2131099937;
		public static final int comp_broker_call_i=2131099846;
		public static final int comp_broker_name=2131099843;
		public static final int comp_broker_new=2131099849;
		public static final int comp_broker_num=2131099845;
		public static final int comp_broker_pic=2131099842;
		public static final int comp_broker_second=2131099848;
		public static final int comp_broker_sms=2131099847;
		public static final int comp_broker_title=2131099844;
		public static final int comp_call=2131099897;
		public static final int comp_coll=2131099891;
		public static final int comp_coll_broker_i=2131099973;
		public static final int comp_coll_count=2131099893;
		public static final int comp_coll_count_f=2131099892;
		public static final int comp_coll_rent_i=2131099972;
		public static final int comp_coll_second_i=2131099971;
		public static final int comp_final_activate=2131099879;
		public static final int comp_final_area=2131099860;
		public static final int comp_final_bname=2131099887;
		public static final int comp_final_broker=2131099872;
		public static final int comp_final_call=2131099877;
		public static final int comp_final_dianping=2131099871;
		public static final int comp_final_facedir=2131099865;
		public static final int comp_final_fang=2131099857;
		public static final int comp_final_fitment=2131099866;
		public static final int comp_final_floor=2131099884;
		public static final int comp_final_floortype=2131099864;
		public static final int comp_final_fullname=2131099874;
		public static final int comp_final_grade=2131099886;
		public static final int comp_final_grade_t=2131099885;
		public static final int comp_final_housetype=2131099862;
		public static final int comp_final_phone=2131099876;
		public static final int comp_final_photo=2131099873;
		public static final int comp_final_pictotal=2131099853;
		public static final int comp_final_pname=2131099863;
		public static final int comp_final_position=2131099870;
		public static final int comp_final_pri=2131099859;
		public static final int comp_final_pri_rent=2131099858;
		public static final int comp_final_proexpense=2131099867;
		public static final int comp_final_school_i=2131099856;
		public static final int comp_final_school_t=2131099868;
		public static final int comp_final_shopf=2131099882;
		public static final int comp_final_shopi=2131099883;
		public static final int comp_final_sms=2131099878;
		public static final int comp_final_station_i=2131099855;
		public static final int comp_final_street=2131099869;
		public static final int comp_final_tarea=2131099881;
		public static final int comp_final_title=2131099854;
		public static final int comp_final_type=2131099880;
		public static final int comp_final_unit=2131099861;
		public static final int comp_final_usertitle=2131099875;
		public static final int comp_his=2131099894;
		public static final int comp_his_count=2131099896;
		public static final int comp_his_count_f=2131099895;
		public static final int comp_history_item=2131099947;
		public static final int comp_imgload=2131099899;
		public static final int comp_list_n1=2131099950;
		public static final int comp_list_n2=2131099952;
		public static final int comp_list_n3=2131099954;
		public static final int comp_list_n4=2131099956;
		public static final int comp_list_t1=2131099949;
		public static final int comp_list_t2=2131099951;
		public static final int comp_list_t3=2131099953;
		public static final int comp_list_t4=2131099955;
		public static final int comp_login=2131099902;
		public static final int comp_require_r=2131099976;
		public static final int comp_require_s=2131099977;
		public static final int comp_sale=2131099898;
		public static final int comp_sale_Htmore=2131099990;
		public static final int comp_sale_Htone=2131099987;
		public static final int comp_sale_Htthr=2131099989;
		public static final int comp_sale_Httwo=2131099988;
		public static final int comp_sale_area=2131099991;
		public static final int comp_sale_changfang=2131099982;
		public static final int comp_sale_chewei=2131099983;
		public static final int comp_sale_female=2131099997;
		public static final int comp_sale_gongyu=2131099979;
		public static final int comp_sale_male=2131099996;
		public static final int comp_sale_name=2131099994;
		public static final int comp_sale_num=2131099998;
		public static final int comp_sale_posi=2131099986;
		public static final int comp_sale_posi_name=2131099985;
		public static final int comp_sale_r=2131099974;
		public static final int comp_sale_rentP=2131099992;
		public static final int comp_sale_s=2131099975;
		public static final int comp_sale_saleP=2131099993;
		public static final int comp_sale_sex=2131099995;
		public static final int comp_sale_shangpu=2131099981;
		public static final int comp_sale_submit=2131099999;
		public static final int comp_sale_xiezi=2131099980;
		public static final int comp_sale_zhuzai=2131099978;
		public static final int comp_search=2131099890;
		public static final int comp_search_Areamore=2131100026;
		public static final int comp_search_Areanone=2131100022;
		public static final int comp_search_Areaone=2131100023;
		public static final int comp_search_Areathr=2131100025;
		public static final int comp_search_Areatwo=2131100024;
		public static final int comp_search_Htmore=2131100021;
		public static final int comp_search_Htnone=2131100017;
		public static final int comp_search_Htone=2131100018;
		public static final int comp_search_Htthr=2131100020;
		public static final int comp_search_Httwo=2131100019;
		public static final int comp_search_clear=2131100034;
		public static final int comp_search_dis=2131100009;
		public static final int comp_search_dis_b=2131100005;
		public static final int comp_search_dis_sub=2131100007;
		public static final int comp_search_dis_sub_b=2131100004;
		public static final int comp_search_dis_subname=2131100008;
		public static final int comp_search_his_more=2131100038;
		public static final int comp_search_htype=2131100014;
		public static final int comp_search_htype_sub=2131100013;
		public static final int comp_search_layouyF=2131099984;
		public static final int comp_search_layouyS=2131100006;
		public static final int comp_search_metro=2131100012;
		public static final int comp_search_metro_sub=2131100010;
		public static final int comp_search_metro_subname=2131100011;
		public static final int comp_search_pri=2131100016;
		public static final int comp_search_pri_sub=2131100015;
		public static final int comp_search_submit=2131100033;
		public static final int compshoucang=2131099923;
		public static final int disabled=2131099653;
		public static final int frame_left=2131099889;
		public static final int frame_right=2131099903;
		public static final int fullscreen=2131099651;
		public static final int gridview=2131099657;
		public static final int header=2131099771;
		public static final int huxing=2131100027;
		public static final int imageView1=2131099660;
		public static final int img_load=2131099900;
		public static final int jiage=2131100031;
		public static final int left=2131099648;
		public static final int listView=2131099739;
		public static final int list_Tabbar=2131099960;
		public static final int list_broker=2131099936;
		public static final int list_name=2131099957;
		public static final int list_navbar=2131099948;
		public static final int list_nearbranch=2131099963;
		public static final int list_newhouse=2131099933;
		public static final int list_price=2131099959;
		public static final int list_title=2131099958;
		public static final int margin=2131099650;
		public static final int mianji=2131100029;
		public static final int page_image=2131099924;
		public static final int page_image22=2131099851;
		public static final int page_progress=2131099925;
		public static final int page_progress22=2131099852;
		public static final int panel_main=2131099662;
		public static final int popup_b=2131099969;
		public static final int popup_des=2131099966;
		public static final int popup_name=2131099965;
		public static final int popup_pic=2131099970;
		public static final int popup_rent=2131099967;
		public static final int popup_sale=2131099968;
		public static final int posi_dg=2131099908;
		public static final int posi_dg_icon=2131099909;
		public static final int posi_fs=2131099906;
		public static final int posi_fs_icon=2131099907;
		public static final int posi_gz=2131099904;
		public static final int posi_gz_icon=2131099905;
		public static final int posi_sh=2131099910;
		public static final int posi_sh_icon=2131099911;
		public static final int progressBar1=2131099670;
		public static final int progress_bar_parent=2131099786;
		public static final int pullDownFromTop=2131099654;
		public static final int pullUpFromBottom=2131099655;
		public static final int pull_to_refresh_image=2131099699;
		public static final int pull_to_refresh_progress=2131099810;
		public static final int pull_to_refresh_sub_text=2131099698;
		public static final int pull_to_refresh_text=2131099697;
		public static final int pull_to_refresh_updated_at=2131099811;
		public static final int radioButton1=2131099850;
		public static final int right=2131099649;
		public static final int sale_nearKeyword=2131100000;
		public static final int sale_nearSearch=2131100001;
		public static final int scrollView=2131099664;
		public static final int scrollview=2131099659;
		public static final int search_text=2131099738;
		public static final int section=2131099733;
		public static final int seekBar_a=2131100030;
		public static final int seekBar_hType=2131100028;
		public static final int seekBar_p=2131100032;
		public static final int selected_view=2131099652;
		public static final int slideBar=2131099740;
		public static final int slidingmenulayout=2131099701;
		public static final int slidingmenumain=2131099700;
		public static final int slidingmenurowicon=2131099702;
		public static final int slidingmenurowtitle=2131099703;
		public static final int title=2131099736;
		public static final int umeng_common_app=2131099706;
		public static final int umeng_common_appIcon=2131099707;
		public static final int umeng_common_description=2131099714;
		public static final int umeng_common_notification=2131099712;
		public static final int umeng_common_notification_controller=2131099709;
		public static final int umeng_common_progress_bar=2131099715;
		public static final int umeng_common_progress_text=2131099708;
		public static final int umeng_common_rich_notification_cancel=2131099711;
		public static final int umeng_common_rich_notification_continue=2131099710;
		public static final int umeng_common_title=2131099713;
		public static final int umeng_socialize_action_comment_im=2131099718;
		public static final int umeng_socialize_action_comment_tv=2131099719;
		public static final int umeng_socialize_action_like_tv=2131099723;
		public static final int umeng_socialize_action_pv_im=2131099731;
		public static final int umeng_socialize_action_pv_tv=2131099732;
		public static final int umeng_socialize_action_share_im=2131099726;
		public static final int umeng_socialize_action_share_tv=2131099727;
		public static final int umeng_socialize_action_user_center_im=2131099729;
		public static final int umeng_socialize_action_user_center_tv=2131099730;
		public static final int umeng_socialize_alert_body=2131099743;
		public static final int umeng_socialize_alert_button=2131099745;
		public static final int umeng_socialize_alert_footer=2131099744;
		public static final int umeng_socialize_avatar_imv=2131099734;
		public static final int umeng_socialize_bind_cancel=2131099752;
		public static final int umeng_socialize_bind_douban=2131099750;
		public static final int umeng_socialize_bind_no_tip=2131099751;
		public static final int umeng_socialize_bind_qzone=2131099746;
		public static final int umeng_socialize_bind_renren=2131099749;
		public static final int umeng_socialize_bind_sina=2131099748;
		public static final int umeng_socialize_bind_tel=2131099747;
		public static final int umeng_socialize_comment_avatar=2131099755;
		public static final int umeng_socialize_comment_bt=2131099717;
		public static final int umeng_socialize_comment_item=2131099753;
		public static final int umeng_socialize_comment_item_content=2131099757;
		public static final int umeng_socialize_comment_item_has_location=2131099759;
		public static final int umeng_socialize_comment_item_name=2131099756;
		public static final int umeng_socialize_comment_item_profile_gp=2131099754;
		public static final int umeng_socialize_comment_item_time=2131099758;
		public static final int umeng_socialize_comment_list=2131099769;
		public static final int umeng_socialize_comment_list_progress=2131099770;
		public static final int umeng_socialize_comment_more_root=2131099763;
		public static final int umeng_socialize_comment_write=2131099768;
		public static final int umeng_socialize_content=2131099764;
		public static final int umeng_socialize_divider=2131099837;
		public static final int umeng_socialize_first_area=2131099775;
		public static final int umeng_socialize_first_area_title=2131099774;
		public static final int umeng_socialize_follow=2131099783;
		public static final int umeng_socialize_follow_check=2131099784;
		public static final int umeng_socialize_follow_layout=2131099802;
		public static final int umeng_socialize_full_alert_dialog_divider=2131099781;
		public static final int umeng_socialize_full_alert_dialog_item_icon=2131099778;
		public static final int umeng_socialize_full_alert_dialog_item_status=2131099780;
		public static final int umeng_socialize_full_alert_dialog_item_text=2131099779;
		public static final int umeng_socialize_funcation_area=2131099716;
		public static final int umeng_socialize_ic=2131099825;
		public static final int umeng_socialize_icon=2131099834;
		public static final int umeng_socialize_info=2131099762;
		public static final int umeng_socialize_like_bt=2131099720;
		public static final int umeng_socialize_like_bt_progress=2131099724;
		public static final int umeng_socialize_like_bt_show=2131099721;
		public static final int umeng_socialize_like_icon=2131099722;
		public static final int umeng_socialize_line_edit=2131099767;
		public static final int umeng_socialize_line_serach=2131099737;
		public static final int umeng_socialize_load_error=2131099823;
		public static final int umeng_socialize_location_ic=2131099792;
		public static final int umeng_socialize_location_progressbar=2131099793;
		public static final int umeng_socialize_loginAddr=2131099830;
		public static final int umeng_socialize_loginButton=2131099829;
		public static final int umeng_socialize_loginNm=2131099827;
		public static final int umeng_socialize_login_switch=2131099828;
		public static final int umeng_socialize_map=2131099760;
		public static final int umeng_socialize_map_invisable=2131099761;
		public static final int umeng_socialize_msg=2131099835;
		public static final int umeng_socialize_pb=2131099766;
		public static final int umeng_socialize_post_comment_bottom_area=2131099788;
		public static final int umeng_socialize_post_comment_edittext=2131099795;
		public static final int umeng_socialize_post_comment_fetch_img=2131099789;
		public static final int umeng_socialize_post_comment_location=2131099790;
		public static final int umeng_socialize_post_comment_previewImg=2131099791;
		public static final int umeng_socialize_post_comment_titlebar=2131099787;
		public static final int umeng_socialize_post_cws_ic=2131099796;
		public static final int umeng_socialize_post_cws_selected=2131099797;
		public static final int umeng_socialize_post_fetch_image=2131099801;
		public static final int umeng_socialize_post_ws_area=2131099794;
		public static final int umeng_socialize_progress=2131099741;
		public static final int umeng_socialize_second_area=2131099777;
		public static final int umeng_socialize_second_area_title=2131099776;
		public static final int umeng_socialize_share_area=2131099831;
		public static final int umeng_socialize_share_at=2131099804;
		public static final int umeng_socialize_share_bottom_area=2131099800;
		public static final int umeng_socialize_share_bt=2131099725;
		public static final int umeng_socialize_share_config_area=2131099833;
		public static final int umeng_socialize_share_edittext=2131099808;
		public static final int umeng_socialize_share_location=2131099803;
		public static final int umeng_socialize_share_previewImg=2131099805;
		public static final int umeng_socialize_share_previewImg_progressbar=2131099807;
		public static final int umeng_socialize_share_previewImg_remove=2131099806;
		public static final int umeng_socialize_share_root=2131099798;
		public static final int umeng_socialize_share_titlebar=2131099799;
		public static final int umeng_socialize_share_tv=2131099832;
		public static final int umeng_socialize_share_word_num=2131099809;
		public static final int umeng_socialize_shareboard_image=2131099812;
		public static final int umeng_socialize_shareboard_pltform_name=2131099813;
		public static final int umeng_socialize_spinner_img=2131099814;
		public static final int umeng_socialize_spinner_txt=2131099815;
		public static final int umeng_socialize_text=2131099765;
		public static final int umeng_socialize_text_view=2131099735;
		public static final int umeng_socialize_tipinfo=2131099742;
		public static final int umeng_socialize_title=2131099772;
		public static final int umeng_socialize_title_bar_leftBt=2131099816;
		public static final int umeng_socialize_title_bar_middleTv=2131099817;
		public static final int umeng_socialize_title_bar_middle_tab=2131099818;
		public static final int umeng_socialize_title_bar_rightBt=2131099821;
		public static final int umeng_socialize_title_bar_rightBt_progress=2131099822;
		public static final int umeng_socialize_title_middle_left=2131099819;
		public static final int umeng_socialize_title_middle_right=2131099820;
		public static final int umeng_socialize_title_tv=2131099826;
		public static final int umeng_socialize_titlebar=2131099782;
		public static final int umeng_socialize_toggle=2131099836;
		public static final int umeng_socialize_ucenter_info=2131099824;
		public static final int umeng_socialize_user_center_bt=2131099728;
		public static final int umeng_update_content=2131099839;
		public static final int umeng_update_id_cancel=2131099841;
		public static final int umeng_update_id_ok=2131099840;
		public static final int umeng_update_wifi_indicator=2131099838;
		public static final int umeng_xp_ScrollView=2131099773;
		public static final int webView=2131099785;
		public static final int webview=2131099658;
		public static final int welcome=2131100036;
	}

	public static final class layout {
		public static final int app=2130903040;
		public static final int app_common=2130903041;
		public static final int app_main=2130903042;
		public static final int app_pg=2130903043;
		public static final int app_test=2130903044;
		public static final int common_cell_more=2130903045;
		public static final int common_imageview_touch=2130903046;
		public static final int common_loading=2130903047;
		public static final int common_navbar=2130903048;
		public static final int common_page_ind=2130903049;
		public static final int common_page_ind__item=2130903050;
		public static final int list=2130903051;
		public static final int main=2130903052;
		public static final int pull_to_refresh_header=2130903053;
		public static final int shadow=2130903054;
		public static final int slidingmenumain=2130903055;
		public static final int slidingmenumainlist=2130903056;
		public static final int slidingmenurow=2130903057;
		public static final int test=2130903058;
		public static final int umeng_common_download_notification=2130903059;
		public static final int umeng_socialize_actionbar=2130903060;
		public static final int umeng_socialize_at_item=2130903061;
		public static final int umeng_socialize_at_overlay=2130903062;
		public static final int umeng_socialize_at_view=2130903063;
		public static final int umeng_socialize_base_alert_dialog=2130903064;
		public static final int umeng_socialize_base_alert_dialog_button=2130903065;
		public static final int umeng_socialize_bind_select_dialog=2130903066;
		public static final int umeng_socialize_comment_content=2130903067;
		public static final int umeng_socialize_comment_detail=2130903068;
		public static final int umeng_socialize_comment_detail_nomap=2130903069;
		public static final int umeng_socialize_comment_item=2130903070;
		public static final int umeng_socialize_comment_more=2130903071;
		public static final int umeng_socialize_comment_view=2130903072;
		public static final int umeng_socialize_composer_header=2130903073;
		public static final int umeng_socialize_failed_load_page=2130903074;
		public static final int umeng_socialize_full_alert_dialog=2130903075;
		public static final int umeng_socialize_full_alert_dialog_item=2130903076;
		public static final int umeng_socialize_full_curtain=2130903077;
		public static final int umeng_socialize_oauth_dialog=2130903078;
		public static final int umeng_socialize_post_comment=2130903079;
		public static final int umeng_socialize_post_comment_platform=2130903080;
		public static final int umeng_socialize_post_share=2130903081;
		public static final int umeng_socialize_pull_to_refresh_header=2130903082;
		public static final int umeng_socialize_shareboard_item=2130903083;
		public static final int umeng_socialize_simple_spinner_item=2130903084;
		public static final int umeng_socialize_titile_bar=2130903085;
		public static final int umeng_socialize_titile_bar_comment=2130903086;
		public static final int umeng_socialize_ucenter=2130903087;
		public static final int umeng_socialize_ucenter_platform_item=2130903088;
		public static final int umeng_update_dialog=2130903089;
		public static final int vc__about=2130903090;
		public static final int vc__broker=2130903091;
		public static final int vc__call_center=2130903092;
		public static final int vc__final_imageview_touch=2130903093;
		public static final int vc__final_imageview_touch_cell=2130903094;
		public static final int vc__final_page=2130903095;
		public static final int vc__final_page01=2130903096;
		public static final int vc__final_page02=2130903097;
		public static final int vc__final_page03=2130903098;
		public static final int vc__home=2130903099;
		public static final int vc__home__left=2130903100;
		public static final int vc__home__right=2130903101;
		public static final int vc__home_col_group=2130903102;
		public static final int vc__home_page_cell=2130903103;
		public static final int vc__home_toolbar=2130903104;
		public static final int vc__list=2130903105;
		public static final int vc__list_broker=2130903106;
		public static final int vc__list_broker_item=2130903107;
		public static final int vc__list_common_items=2130903108;
		public static final int vc__list_history=2130903109;
		public static final int vc__list_history_items=2130903110;
		public static final int vc__list_navbar=2130903111;
		public static final int vc__list_nearbranch_items=2130903112;
		public static final int vc__list_newhouse=2130903113;
		public static final int vc__list_newhouse_items=2130903114;
		public static final int vc__list_toolbar=2130903115;
		public static final int vc__map_nearbranch=2130903116;
		public static final int vc__map_nearhouse=2130903117;
		public static final int vc__map_popup=2130903118;
		public static final int vc__map_popup_b=2130903119;
		public static final int vc__my_collect=2130903120;
		public static final int vc__my_collect_navbar=2130903121;
		public static final int vc__my_sale_navbar=2130903122;
		public static final int vc__my_search_navbar=2130903123;
		public static final int vc__sale=2130903124;
		public static final int vc__sale_nearhouse=2130903125;
		public static final int vc__search=2130903126;
		public static final int vc__welcome=2130903127;
		public static final int vc_search_more=2130903128;
	}

	public static final class string {
		public static final int UMAppUpdate=2131296328;
		public static final int UMBreak_Network=2131296320;
		public static final int UMDialog_InstallAPK=2131296331;
		public static final int UMGprsCondition=2131296326;
		public static final int UMNewVersion=2131296322;
		public static final int UMNotNow=2131296329;
		public static final int UMTargetSize=2131296325;
		public static final int UMUpdateContent=2131296323;
		public static final int UMUpdateNow=2131296327;
		public static final int UMUpdateSize=2131296324;
		public static final int UMUpdateTitle=2131296321;
		public static final int UMToast_IsUpdating=2131296330;
		public static final int app_name=2131296263;
		public static final int common_cell_more__more=2131296264;
		public static final int hello=2131296262;
		public static final int pull_to_refresh_from_bottom_pull_label=2131296259;
		public static final int pull_to_refresh_from_bottom_refreshing_label=2131296261;
		public static final int pull_to_refresh_from_bottom_release_label=2131296260;
		public static final int pull_to_refresh_pull_label=2131296256;
		public static final int pull_to_refresh_refreshing_label=2131296258;
		public static final int pull_to_refresh_release_label=2131296257;
		public static final int pull_to_refresh_tap_label=2131296273;
		public static final int umeng_common_action_cancel=2131296269;
		public static final int umeng_common_action_continue=2131296268;
		public static final int umeng_common_action_info_exist=2131296265;
		public static final int umeng_common_action_pause=2131296267;
		public static final int umeng_common_download_failed=2131296272;
		public static final int umeng_common_download_notification_prefix=2131296270;
		public static final int umeng_common_info_interrupt=2131296266;
		public static final int umeng_common_network_break_alert=2131296271;
		public static final int umeng_example_home_btn_plus=2131296318;
		public static final int umeng_socialize_back=2131296277;
		public static final int umeng_socialize_comment=2131296275;
		public static final int umeng_socialize_comment_detail=2131296276;
		public static final int umeng_socialize_friends=2131296279;
		public static final int umeng_socialize_login=2131296290;
		public static final int umeng_socialize_login_qq=2131296289;
		public static final int umeng_socialize_msg_hor=2131296285;
		public static final int umeng_socialize_msg_min=2131296284;
		public static final int umeng_socialize_msg_sec=2131296283;
		public static final int umeng_socialize_near_At=2131296278;
		public static final int umeng_socialize_network_break_alert=2131296274;
		public static final int umeng_socialize_send=2131296280;
		public static final int umeng_socialize_share_content=2131296288;
		public static final int umeng_socialize_text_add_custom_platform=2131296317;
		public static final int umeng_socialize_text_authorize=2131296292;
		public static final int umeng_socialize_text_choose_account=2131296291;
		public static final int umeng_socialize_text_comment_hint=2131296296;
		public static final int umeng_socialize_text_douban_key=2131296314;
		public static final int umeng_socialize_text_friend_list=2131296297;
		public static final int umeng_socialize_text_login_fail=2131296295;
		public static final int umeng_socialize_text_qq_key=2131296311;
		public static final int umeng_socialize_text_qq_zone_key=2131296312;
		public static final int umeng_socialize_text_renren_key=2131296313;
		public static final int umeng_socialize_text_sina_key=2131296310;
		public static final int umeng_socialize_text_tencent_key=2131296309;
		public static final int umeng_socialize_text_tencent_no_connection=2131296299;
		public static final int umeng_socialize_text_tencent_no_install=2131296302;
		public static final int umeng_socialize_text_tencent_oauth_login_fail=2131296300;
		public static final int umeng_socialize_text_tencent_version_no_match=2131296301;
		public static final int umeng_socialize_text_ucenter=2131296294;
		public static final int umeng_socialize_text_unauthorize=2131296293;
		public static final int umeng_socialize_text_visitor=2131296298;
		public static final int umeng_socialize_text_waitting=2131296303;
		public static final int umeng_socialize_text_waitting_message=2131296308;
		public static final int umeng_socialize_text_waitting_qq=2131296306;
		public static final int umeng_socialize_text_waitting_redirect=2131296307;
		public static final int umeng_socialize_text_waitting_share=2131296319;
		public static final int umeng_socialize_text_waitting_weixin=2131296304;
		public static final int umeng_socialize_text_waitting_weixin_circle=2131296305;
		public static final int umeng_socialize_text_weixin_circle_key=2131296316;
		public static final int umeng_socialize_text_weixin_key=2131296315;
		public static final int umeng_socialize_tip_blacklist=2131296281;
		public static final int umeng_socialize_tip_loginfailed=2131296282;
		public static final int umeng_socialize_ucenter_login_title_guide=2131296286;
		public static final int umeng_socialize_ucenter_login_title_platform=2131296287;
	}

	public static final class style {
		public static final int AnimationActivity=2131361805;
		public static final int ThemeActivity=2131361804;
		public static final int Theme_UMDefault=2131361815;
		public static final int Theme_UMDialog=2131361814;
		public static final int app__bg=2131361792;
		public static final int btn__title=2131361802;
		public static final int cell__text=2131361800;
		public static final int cell_more__text=2131361799;
		public static final int dialog__face=2131361801;
		public static final int navbar=2131361793;
		public static final int navbar__button=2131361795;
		public static final int navbar__title=2131361794;
		public static final int tab=2131361797;
		public static final int tab__text=2131361798;
		public static final int tabbar=2131361796;
		public static final int text__green=2131361803;
		public static final int umeng_socialize_action_bar_item_im=2131361807;
		public static final int umeng_socialize_action_bar_item_tv=2131361808;
		public static final int umeng_socialize_action_bar_itemlayout=2131361806;
		public static final int umeng_socialize_dialog_anim_fade=2131361812;
		public static final int umeng_socialize_dialog_animations=2131361811;
		public static final int umeng_socialize_popup_dialog=2131361810;
		public static final int umeng_socialize_popup_dialog_anim=2131361809;
		public static final int umeng_socialize_shareboard_animation=2131361813;
		public static final int umeng_socialize_divider=2131361816;
		public static final int umeng_socialize_list_item=2131361817;
		public static final int umeng_socialize_edit_padding=2131361818;
	}

	public static final class xml {
		public static final int config=2131034112;
	}

	public static final class styleable {
		/**
		 * Attributes that can be used with a PullToRefresh.
		 * @see #PullToRefresh_ptrAdapterViewBackground
		 * @see #PullToRefresh_ptrDrawable
		 * @see #PullToRefresh_ptrHeaderBackground
		 * @see #PullToRefresh_ptrHeaderSubTextColor
		 * @see #PullToRefresh_ptrHeaderTextColor
		 * @see #PullToRefresh_ptrMode
		 * @see #PullToRefresh_ptrShowIndicator
		 */
		public static final int[] PullToRefresh={
			0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
			0x7f010011, 0x7f010012, 0x7f010013
		};

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#ptrAdapterViewBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * @attr name cn.belvazo.app:ptrAdapterViewBackground
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground=0;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#ptrDrawable}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * @attr name cn.belvazo.app:ptrDrawable
		 */
		public static final int PullToRefresh_ptrDrawable=6;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#ptrHeaderBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * @attr name cn.belvazo.app:ptrHeaderBackground
		 */
		public static final int PullToRefresh_ptrHeaderBackground=1;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#ptrHeaderSubTextColor}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * @attr name cn.belvazo.app:ptrHeaderSubTextColor
		 */
		public static final int PullToRefresh_ptrHeaderSubTextColor=3;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#ptrHeaderTextColor}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * @attr name cn.belvazo.app:ptrHeaderTextColor
		 */
		public static final int PullToRefresh_ptrHeaderTextColor=2;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#ptrMode}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * @attr name cn.belvazo.app:ptrMode
		 */
		public static final int PullToRefresh_ptrMode=4;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#ptrShowIndicator}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * @attr name cn.belvazo.app:ptrShowIndicator
		 */
		public static final int PullToRefresh_ptrShowIndicator=5;

		/**
		 * Attributes that can be used with a SlidingMenu.
		 * @see #SlidingMenu_behindFadeDegree
		 * @see #SlidingMenu_behindFadeEnabled
		 * @see #SlidingMenu_behindOffset
		 * @see #SlidingMenu_behindScrollScale
		 * @see #SlidingMenu_behindWidth
		 * @see #SlidingMenu_mode
		 * @see #SlidingMenu_selectorDrawable
		 * @see #SlidingMenu_selectorEnabled
		 * @see #SlidingMenu_shadowDrawable
		 * @see #SlidingMenu_shadowWidth
		 * @see #SlidingMenu_touchModeAbove
		 * @see #SlidingMenu_viewAbove
		 * @see #SlidingMenu_viewBehind
		 */
		public static final int[] SlidingMenu={
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c
		};

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#behindFadeDegree}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:behindFadeDegree
		 */
		public static final int SlidingMenu_behindFadeDegree=10;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#behindFadeEnabled}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:behindFadeEnabled
		 */
		public static final int SlidingMenu_behindFadeEnabled=9;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#behindOffset}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:behindOffset
		 */
		public static final int SlidingMenu_behindOffset=3;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#behindScrollScale}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:behindScrollScale
		 */
		public static final int SlidingMenu_behindScrollScale=5;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#behindWidth}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:behindWidth
		 */
		public static final int SlidingMenu_behindWidth=4;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#mode}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:mode
		 */
		public static final int SlidingMenu_mode=0;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#selectorDrawable}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:selectorDrawable
		 */
		public static final int SlidingMenu_selectorDrawable=12;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#selectorEnabled}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:selectorEnabled
		 */
		public static final int SlidingMenu_selectorEnabled=11;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#shadowDrawable}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:shadowDrawable
		 */
		public static final int SlidingMenu_shadowDrawable=7;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#shadowWidth}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:shadowWidth
		 */
		public static final int SlidingMenu_shadowWidth=8;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#touchModeAbove}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:touchModeAbove
		 */
		public static final int SlidingMenu_touchModeAbove=6;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#viewAbove}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:viewAbove
		 */
		public static final int SlidingMenu_viewAbove=1;

		/**
		 * <p>This symbol is the offset where the {@link cn.belvazo.app.R.attr#viewBehind}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * @attr name cn.belvazo.app:viewBehind
		 */
		public static final int SlidingMenu_viewBehind=2;
	}
}
