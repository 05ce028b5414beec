package com.lib.common;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int black_background = 2131231009;
        public static final int gray_radius = 2131231164;
        public static final int ic_gray_right_arrow = 2131231263;
        public static final int icon_push = 2131231333;
        public static final int img_placeholder_icon = 2131231335;
        public static final int more = 2131231436;
        public static final int my_item_arrow_right = 2131231450;
        public static final int no_banner = 2131231457;
        public static final int no_content1 = 2131231459;
        public static final int no_network = 2131231461;
        public static final int selector_baby_coins_bt_bg = 2131231544;
        public static final int selector_baby_coins_text_color = 2131231545;
        public static final int selector_confirm_bt_bg = 2131231546;
        public static final int selector_level_text_color = 2131231551;
        public static final int selector_pickerview_btn = 2131231555;
        public static final int selector_shopcart_sel_size_bg = 2131231556;
        public static final int selector_shopcart_sel_size_text_color = 2131231557;
        public static final int shape_999999_r13_stoke1 = 2131231583;
        public static final int shape_999999_r15_stoke1 = 2131231584;
        public static final int shape_999999_r20 = 2131231585;
        public static final int shape_999999_r20_stoke1 = 2131231586;
        public static final int shape_black70_r13_left = 2131231593;
        public static final int shape_black70_r13_right = 2131231594;
        public static final int shape_black90_r10 = 2131231595;
        public static final int shape_dbdbdb_r10 = 2131231597;
        public static final int shape_e7372f_r13 = 2131231600;
        public static final int shape_e7372f_r13_stoke1 = 2131231601;
        public static final int shape_e7372f_r20 = 2131231602;
        public static final int shape_e7372f_r22 = 2131231603;
        public static final int shape_e7372f_r3 = 2131231604;
        public static final int shape_e7372f_r6 = 2131231605;
        public static final int shape_e7372f_r6_stoke1 = 2131231606;
        public static final int shape_e9e9e_oval_stoke1 = 2131231609;
        public static final int shape_f5f6f7_r6 = 2131231614;
        public static final int shape_f7f7f7_r20 = 2131231616;
        public static final int shape_f9f9f9_r14 = 2131231619;
        public static final int shape_fbfbfb_r18 = 2131231620;
        public static final int shape_ff5a5f_r20 = 2131231622;
        public static final int shape_ff5a5f_r20_stoke1 = 2131231623;
        public static final int shape_ffce0010_r14_stoke1 = 2131231634;
        public static final int shape_ffce00_r8 = 2131231635;
        public static final int shape_ffece8_r10 = 2131231636;
        public static final int shape_ffffff_r10 = 2131231639;
        public static final int shape_ffffff_r10_stoke1 = 2131231640;
        public static final int shape_ffffff_r13 = 2131231641;
        public static final int shape_ffffff_r15 = 2131231642;
        public static final int shape_ffffff_r5 = 2131231643;
        public static final int shape_ffffff_r8 = 2131231644;
        public static final int shape_red_point_oval = 2131231654;
        public static final int share_icon = 2131231663;
        public static final int title_back_black = 2131231687;
        public static final int title_close = 2131231688;
        public static final int white_radius = 2131231757;

        public static final int sex_female = 2131231574;
        public static final int sex_male = 2131231575;
    }

    public static final class id {
        private id() {
        }

        public static final int bannerContainer = 2131296378;
        public static final int bannerDefaultImage = 2131296379;
        public static final int bannerTitle = 2131296380;
        public static final int bannerViewPager = 2131296381;
        public static final int center = 2131296484;
        public static final int change_double = 2131296493;
        public static final int circleIndicator = 2131296516;
        public static final int et_content = 2131296783;
        public static final int indicatorInside = 2131296958;
        public static final int iv_sex_img = 2131297199;
        public static final int iv_left_img = 2131297160;
        public static final int iv_right_img = 2131297187;
        public static final int ll_sel_layout = 2131297360;
        public static final int normal = 2131297549;
        public static final int left = 2131297258;
        public static final int nickname = 2131297545;
        public static final int nickname_text = 2131297546;
        public static final int right = 2131297791;
        public static final int sex = 2131297980;
        public static final int tv_content = 2131298338;
        public static final int tv_right = 2131298609;
        public static final int tv_divide_line = 2131298388;

        public static final int age = 2131296347;
        public static final int bevel = 2131296392;
        public static final int butt = 2131296454;
        public static final int center_crop = 2131296486;
        public static final int center_inside = 2131296488;
        public static final int content_container = 2131296618;
        public static final int empty_tip_iv = 2131296766;
        public static final int empty_tip_tv = 2131296767;
        public static final int ll_empty_layout = 2131297307;
        public static final int ll_network_layout = 2131297347;
        public static final int fill = 2131296819;
        public static final int fit_center = 2131296827;
        public static final int fit_end = 2131296828;
        public static final int fit_start = 2131296829;
        public static final int fit_xy = 2131296830;
        public static final int head = 2131296884;
        public static final int logout = 2131297397;
        public static final int matrix = 2131297417;
        public static final int miter = 2131297475;
        public static final int numIndicator = 2131297561;
        public static final int numIndicatorInside = 2131297562;
        public static final int one = 2131297563;
        public static final int one_two = 2131297566;
        public static final int round = 2131297826;
        public static final int rv_topbar = 2131297893;
        public static final int square = 2131298088;
        public static final int stroke = 2131298138;
        public static final int two = 2131298760;
        public static final int one_two_three = 2131297568;
        public static final int one_four = 2131297564;
        public static final int one_three = 2131297565;
        public static final int one_two_four = 2131297567;
        public static final int three = 2131298189;
        public static final int outmost_container = 2131297588;
        public static final int two_four = 2131298761;
        public static final int tvTitle = 2131298279;
        public static final int four = 2131296861;
        public static final int btnCancel = 2131296436;
        public static final int btnSubmit = 2131296437;
        public static final int day = 2131296696;
        public static final int hour = 2131296909;
        public static final int min = 2131297473;
        public static final int month = 2131297480;
        public static final int second = 2131297948;
        public static final int timepicker = 2131298194;
        public static final int titleView = 2131298199;
        public static final int optionspicker = 2131297577;
        public static final int options2 = 2131297575;
        public static final int options1 = 2131297574;
        public static final int options3 = 2131297576;
        public static final int year = 2131298956;
        public static final int tv_operate = 2131298553;
    }

    public static final class color {
        private color() {
        }

        public static final int color_14000000 = 2131099748;
        public static final int color_1BD359 = 2131099751;
        public static final int color_1b1b1b = 2131099752;
        public static final int color_1f000000 = 2131099755;
        public static final int color_262626 = 2131099757;
        public static final int color_26DA9A = 2131099759;
        public static final int color_29252c = 2131099761;
        public static final int color_313131 = 2131099763;
        public static final int color_333333 = 2131099764;
        public static final int color_343947_30 = 2131099765;
        public static final int color_3A2314 = 2131099766;
        public static final int color_3E4253 = 2131099768;
        public static final int color_3E4253_90 = 2131099769;
        public static final int color_3F3F3F = 2131099770;
        public static final int color_404040 = 2131099773;
        public static final int color_42ce9e = 2131099774;
        public static final int color_444444 = 2131099775;
        public static final int color_5F523B = 2131099780;
        public static final int color_5b5b5b = 2131099781;
        public static final int color_65E3FF = 2131099784;
        public static final int color_666666 = 2131099785;
        public static final int color_707070 = 2131099788;
        public static final int color_8d9299 = 2131099792;
        public static final int color_969696 = 2131099794;
        public static final int color_999999 = 2131099795;
        public static final int color_9e9e9e = 2131099797;
        public static final int color_B2E8D8 = 2131099798;
        public static final int color_BBBBBB = 2131099799;
        public static final int color_C7BEF7 = 2131099800;
        public static final int color_DADADA = 2131099801;
        public static final int color_DEDFE0 = 2131099802;
        public static final int color_DFCCAE = 2131099803;
        public static final int color_F15887 = 2131099805;
        public static final int color_F2F2F2 = 2131099806;
        public static final int color_F5F6F7 = 2131099807;
        public static final int color_F67D47 = 2131099808;
        public static final int color_F7B84F = 2131099809;
        public static final int color_F7F7F7 = 2131099810;
        public static final int color_F8A9A5 = 2131099811;
        public static final int color_F8B84E = 2131099812;
        public static final int color_F9F9FA = 2131099813;
        public static final int color_FBFBFB = 2131099814;
        public static final int color_FD953C = 2131099815;
        public static final int color_FDB88F = 2131099816;
        public static final int color_FE7961 = 2131099817;
        public static final int color_FEA769 = 2131099818;
        public static final int color_FF5A5F = 2131099819;
        public static final int color_FF5F6C = 2131099820;
        public static final int color_FF6B0C = 2131099822;
        public static final int color_FF6B62 = 2131099823;
        public static final int color_FF837F = 2131099824;
        public static final int color_FF8D87 = 2131099825;
        public static final int color_FF8F63 = 2131099826;
        public static final int color_FFAF4F = 2131099828;
        public static final int color_FFB04F = 2131099829;
        public static final int color_FFBE00 = 2131099830;
        public static final int color_FFD763 = 2131099831;
        public static final int color_FFE0A8 = 2131099832;
        public static final int color_FFE0A8_50 = 2131099833;
        public static final int color_FFE566 = 2131099834;
        public static final int color_bce5d7 = 2131099836;
        public static final int color_black = 2131099837;
        public static final int color_black_1e2027 = 2131099838;
        public static final int color_c5bff3 = 2131099842;
        public static final int color_common_black_26 = 2131099843;
        public static final int color_common_black_7b = 2131099844;
        public static final int color_common_line_gray = 2131099845;
        public static final int color_common_red_ff5 = 2131099846;
        public static final int color_d8d8d8 = 2131099849;
        public static final int color_e7372f = 2131099850;
        public static final int color_e8e8e8 = 2131099851;
        public static final int color_e9e9e9 = 2131099852;
        public static final int color_ededed = 2131099853;
        public static final int color_f0d591 = 2131099856;
        public static final int color_f3bb95 = 2131099858;
        public static final int color_f8d9d4 = 2131099860;
        public static final int color_f9f9f9 = 2131099861;
        public static final int color_fce0dc = 2131099865;
        public static final int color_fd953c = 2131099866;
        public static final int color_trans_percent_100 = 2131099871;
        public static final int color_trans_percent_20 = 2131099872;
        public static final int color_trans_percent_40 = 2131099873;
        public static final int color_trans_percent_90 = 2131099874;
        public static final int color_trans_percent_95 = 2131099875;
        public static final int color_transparent = 2131099876;
        public static final int color_white = 2131099877;
        public static final int font_color_191C21 = 2131099913;
        public static final int font_color_333333 = 2131099914;
        public static final int font_color_404040 = 2131099915;
        public static final int font_color_463A51 = 2131099916;
        public static final int font_color_4DA0FF = 2131099917;
        public static final int font_color_554834 = 2131099918;
        public static final int font_color_5A5A5A = 2131099919;
        public static final int font_color_666666 = 2131099920;
        public static final int font_color_855106 = 2131099921;
        public static final int font_color_8C929A = 2131099922;
        public static final int font_color_8a8a8a = 2131099923;
        public static final int font_color_969696 = 2131099924;
        public static final int font_color_999999 = 2131099925;
        public static final int font_color_B78039 = 2131099926;
        public static final int font_color_FF6B0C = 2131099927;
        public static final int font_color_e7372f = 2131099928;
        public static final int line_gray = 2131099965;
        public static final int pickerview_bgColor_default = 2131099993;
        public static final int pickerview_bgColor_overlay = 2131099994;
        public static final int pickerview_bg_topbar = 2131099995;
        public static final int pickerview_timebtn_nor = 2131099996;
        public static final int pickerview_timebtn_pre = 2131099997;
        public static final int pickerview_topbar_title = 2131099998;
        public static final int pickerview_wheelview_textcolor_center = 2131099999;
        public static final int pickerview_wheelview_textcolor_divider = 2131100000;
        public static final int pickerview_wheelview_textcolor_out = 2131100001;
        public static final int transparent_black_10 = 2131100055;
        public static final int transparent_black_20 = 2131100056;
        public static final int transparent_black_30 = 2131100057;
        public static final int transparent_black_40 = 2131100058;
        public static final int transparent_black_50 = 2131100059;
        public static final int transparent_black_60 = 2131100060;
        public static final int transparent_black_70 = 2131100061;
        public static final int transparent_black_80 = 2131100062;
        public static final int transparent_black_90 = 2131100063;
        public static final int transparent_white_10 = 2131100066;
        public static final int transparent_white_20 = 2131100067;
        public static final int transparent_white_30 = 2131100068;
        public static final int transparent_white_40 = 2131100069;
        public static final int transparent_white_50 = 2131100070;
        public static final int transparent_white_60 = 2131100071;
        public static final int transparent_white_70 = 2131100072;
        public static final int transparent_white_80 = 2131100073;
        public static final int transparent_white_90 = 2131100074;
        public static final int yellow_EFB31B = 2131100104;
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 2131689581;
        public static final int cancel = 2131690024;
        public static final int confirm = 2131690064;
        public static final int dialog_del_confirm = 2131690192;
        public static final int pickerview_cancel = 2131690630;
        public static final int pickerview_day = 2131690631;
        public static final int pickerview_hours = 2131690632;
        public static final int pickerview_minutes = 2131690633;
        public static final int pickerview_month = 2131690634;
        public static final int pickerview_seconds = 2131690635;
        public static final int pickerview_submit = 2131690636;
        public static final int pickerview_year = 2131690637;
        public static final int test_content = 2131691001;
        public static final int test_content_long = 2131691002;
        public static final int test_content_long1 = 2131691003;
        public static final int test_number = 2131691004;
        public static final int test_time = 2131691005;
        public static final int tip = 2131691020;
    }

    public static final class anim {
        private anim() {
        }

        public static final int enter_anim = 2130771999;
        public static final int out_anim = 2130772005;
        public static final int pickerview_dialog_scale_in = 2130772012;
        public static final int pickerview_dialog_scale_out = 2130772013;
        public static final int pickerview_slide_in_bottom = 2130772014;
        public static final int pickerview_slide_out_bottom = 2130772015;
    }

    public static final class integer {
        private integer() {
        }

        public static final int animation_default_duration = 2131361794;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int dp_0_5 = 2131165320;
        public static final int dp_1 = 2131165321;
        public static final int dp_10 = 2131165322;
        public static final int dp_100 = 2131165323;
        public static final int dp_11 = 2131165324;
        public static final int dp_12 = 2131165327;
        public static final int dp_13 = 2131165329;
        public static final int dp_130 = 2131165330;
        public static final int dp_14 = 2131165333;
        public static final int dp_15 = 2131165334;
        public static final int dp_150 = 2131165335;
        public static final int dp_17 = 2131165340;
        public static final int dp_18 = 2131165341;
        public static final int dp_2 = 2131165345;
        public static final int dp_20 = 2131165346;
        public static final int dp_200 = 2131165347;
        public static final int dp_22 = 2131165348;
        public static final int dp_220 = 2131165349;
        public static final int dp_23 = 2131165350;
        public static final int dp_24 = 2131165351;
        public static final int dp_240 = 2131165352;
        public static final int dp_25 = 2131165353;
        public static final int dp_250 = 2131165354;
        public static final int dp_26 = 2131165355;
        public static final int dp_27 = 2131165357;
        public static final int dp_28 = 2131165358;
        public static final int dp_29 = 2131165359;
        public static final int dp_3 = 2131165361;
        public static final int dp_30 = 2131165362;
        public static final int dp_32 = 2131165363;
        public static final int dp_33 = 2131165364;
        public static final int dp_35 = 2131165365;
        public static final int dp_36 = 2131165366;
        public static final int dp_38 = 2131165367;
        public static final int dp_4 = 2131165368;
        public static final int dp_40 = 2131165369;
        public static final int dp_43 = 2131165371;
        public static final int dp_45 = 2131165373;
        public static final int dp_48 = 2131165374;
        public static final int dp_5 = 2131165375;
        public static final int dp_50 = 2131165376;
        public static final int dp_51 = 2131165378;
        public static final int dp_53 = 2131165379;
        public static final int dp_54 = 2131165380;
        public static final int dp_56 = 2131165382;
        public static final int dp_6 = 2131165383;
        public static final int dp_60 = 2131165384;
        public static final int dp_65 = 2131165385;
        public static final int dp_66 = 2131165386;
        public static final int dp_68 = 2131165387;
        public static final int dp_7 = 2131165388;
        public static final int dp_70 = 2131165389;
        public static final int dp_72 = 2131165390;
        public static final int dp_73 = 2131165391;
        public static final int dp_75 = 2131165392;
        public static final int dp_8 = 2131165393;
        public static final int dp_80 = 2131165394;
        public static final int dp_83 = 2131165395;
        public static final int dp_90 = 2131165396;
        public static final int dp_95 = 2131165397;
        public static final int dp_96 = 2131165398;
        public static final int dp_common_image_radius = 2131165399;
        public static final int pickerview_textsize = 2131165507;
        public static final int pickerview_topbar_btn_textsize = 2131165508;
        public static final int pickerview_topbar_height = 2131165509;
        public static final int pickerview_topbar_padding = 2131165510;
        public static final int pickerview_topbar_title_textsize = 2131165511;
        public static final int px105 = 2131165512;
        public static final int px12 = 2131165513;
        public static final int px120 = 2131165514;
        public static final int px160 = 2131165515;
        public static final int px20 = 2131165516;
        public static final int px200 = 2131165517;
        public static final int px28 = 2131165518;
        public static final int px40 = 2131165519;
        public static final int px90 = 2131165520;
        public static final int sp_10 = 2131165522;
        public static final int sp_11 = 2131165524;
        public static final int sp_12 = 2131165525;
        public static final int sp_13 = 2131165526;
        public static final int sp_14 = 2131165527;
        public static final int sp_15 = 2131165528;
        public static final int sp_16 = 2131165529;
        public static final int sp_18 = 2131165530;
        public static final int sp_20 = 2131165531;
        public static final int sp_23 = 2131165532;
        public static final int sp_24 = 2131165533;
        public static final int sp_25 = 2131165534;
        public static final int sp_36 = 2131165535;
        public static final int sp_60 = 2131165536;
        public static final int sp_9 = 2131165537;
        public static final int sp_middle = 2131165538;
        public static final int sp_normal = 2131165539;
        public static final int sp_small = 2131165540;
    }

    public static final class style {
        private style() {
        }

        public static final int BaseAnim = 2131755186;
        public static final int custom_dialog2 = 2131755451;
        public static final int divide_line = 2131755454;
        public static final int divide_line_eee = 2131755455;
        public static final int divide_line_my = 2131755456;
        public static final int divide_line_vertical = 2131755457;
        public static final int divide_line_vertical_eee = 2131755458;
        public static final int picker_view_scale_anim = 2131755464;
        public static final int picker_view_slide_anim = 2131755465;
    }

    public static final class animator {
        private animator() {
        }

        public static final int scale_with_alpha = 2130837505;
    }

    public static final class layout {
        private layout() {
        }

        public static final int banner = 2131427545;
        public static final int empty_layout_content = 2131427624;
        public static final int layout_basepickerview = 2131427837;
        public static final int include_pickerview_topbar = 2131427697;
        public static final int no_network_layout = 2131427922;
        public static final int pickerview_options = 2131427941;
        public static final int pickerview_time = 2131427942;

        public static final int layout_person_info_item = 2131427874;
    }

    public static final class raw {
        public static final int imgview_diamond = 2131623943;
        public static final int imgview_heart = 2131623944;
        public static final int imgview_hexagon = 2131623945;
        public static final int imgview_octogon = 2131623946;
        public static final int imgview_pentagon = 2131623947;
        public static final int imgview_star = 2131623948;

        private raw() {
        }
    }

    /**
     * 自定义属性
     */
    public static final class attr {

        private attr() {
        }

        public static final int alignOnlyOneLine = 2130968614;
        public static final int awv_centerTextColor = 2130968631;
        public static final int awv_dividerTextColor = 2130968632;
        public static final int awv_initialPosition = 2130968633;
        public static final int awv_isLoop = 2130968634;
        public static final int awv_itemsVisibleCount = 2130968635;
        public static final int awv_lineSpace = 2130968636;
        public static final int awv_outerTextColor = 2130968637;
        public static final int awv_scaleX = 2130968638;
        public static final int awv_textsize = 2130968639;
        public static final int banner_default_image = 2130968645;
        public static final int banner_layout = 2130968646;
        public static final int bottomDrawable = 2130968670;
        public static final int bottomDrawableHeight = 2130968671;
        public static final int bottomDrawableWidth = 2130968672;
        public static final int civ_border_color = 2130968723;
        public static final int civ_border_overlay = 2130968724;
        public static final int civ_border_width = 2130968725;
        public static final int civ_circle_background_color = 2130968726;
        public static final int civ_fill_color = 2130968727;
        public static final int cmmi_left_src = 2130968730;
        public static final int cmmi_right_src = 2130968731;
        public static final int cmmi_show_bottom_line = 2130968732;
        public static final int cmmi_show_left_icon = 2130968733;
        public static final int cmmi_text_color = 2130968734;
        public static final int cmmi_text_content = 2130968735;
        public static final int cmmi_text_name = 2130968736;
        public static final int cmmi_text_size = 2130968737;
        public static final int ct_center_text = 2130968830;
        public static final int ct_display_type = 2130968831;
        public static final int ct_is_show_line = 2130968832;
        public static final int ct_is_show_line10 = 2130968833;
        public static final int ct_right_src = 2130968834;
        public static final int ct_right_text = 2130968835;
        public static final int ct_text_color = 2130968836;
        public static final int delay_time = 2130968851;
        public static final int image_scale_type = 2130968958;
        public static final int indicator_drawable_selected = 2130968962;
        public static final int indicator_drawable_unselected = 2130968963;
        public static final int indicator_height = 2130968964;
        public static final int indicator_margin = 2130968965;
        public static final int indicator_width = 2130968966;
        public static final int is_auto_play = 2130968988;
        public static final int leftDrawable = 2130969094;
        public static final int leftDrawableHeight = 2130969095;
        public static final int leftDrawableWidth = 2130969096;
        public static final int max_select = 2130969119;
        public static final int myitem_left_src = 2130969199;
        public static final int myitem_right_src = 2130969200;
        public static final int myitem_show_bottom_line = 2130969201;
        public static final int myitem_show_iv_right = 2130969202;
        public static final int myitem_show_left_icon = 2130969203;
        public static final int myitem_show_switch_button = 2130969204;
        public static final int myitem_show_tv_right = 2130969205;
        public static final int myitem_text = 2130969206;
        public static final int myitem_text_color = 2130969207;
        public static final int myitem_text_right = 2130969208;
        public static final int myitem_text_size = 2130969209;
        public static final int pih_display_type = 2130969265;
        public static final int pih_show_bottom_line = 2130969266;
        public static final int pih_text = 2130969267;
        public static final int pih_text_color = 2130969268;
        public static final int pih_text_right = 2130969269;
        public static final int pih_text_size = 2130969270;
        public static final int pii_display_type = 2130969271;
        public static final int pii_left_src = 2130969272;
        public static final int pii_right_src = 2130969273;
        public static final int pii_show_bottom_line = 2130969274;
        public static final int pii_show_left_icon = 2130969275;
        public static final int pii_show_right_arrow = 2130969276;
        public static final int pii_show_tv_right = 2130969277;
        public static final int pii_text = 2130969278;
        public static final int pii_text_color = 2130969279;
        public static final int pii_text_right = 2130969280;
        public static final int pii_text_size = 2130969281;
        public static final int rightDrawable = 2130969332;
        public static final int rightDrawableHeight = 2130969333;
        public static final int rightDrawableWidth = 2130969334;
        public static final int sb_background = 2130969352;
        public static final int sb_border_width = 2130969353;
        public static final int sb_button_checked_color = 2130969354;
        public static final int sb_button_color = 2130969355;
        public static final int sb_checked = 2130969356;
        public static final int sb_checked_color = 2130969357;
        public static final int sb_checkline_color = 2130969358;
        public static final int sb_checkline_width = 2130969359;
        public static final int sb_effect_duration = 2130969360;
        public static final int sb_enable_effect = 2130969361;
        public static final int sb_shadow_color = 2130969362;
        public static final int sb_shadow_effect = 2130969363;
        public static final int sb_shadow_offset = 2130969364;
        public static final int sb_shadow_radius = 2130969365;
        public static final int sb_show_button_checked_color = 2130969366;
        public static final int sb_show_indicator = 2130969367;
        public static final int sb_uncheck_color = 2130969368;
        public static final int sb_uncheckcircle_color = 2130969369;
        public static final int sb_uncheckcircle_radius = 2130969370;
        public static final int sb_uncheckcircle_width = 2130969371;
        public static final int scroll_time = 2130969385;
        public static final int siArrowPosition = 2130969409;
        public static final int siBorderAlpha = 2130969410;
        public static final int siBorderColor = 2130969411;
        public static final int siBorderType = 2130969412;
        public static final int siBorderWidth = 2130969413;
        public static final int siForeground = 2130969414;
        public static final int siRadius = 2130969415;
        public static final int siShape = 2130969416;
        public static final int siSquare = 2130969417;
        public static final int siStrokeCap = 2130969418;
        public static final int siStrokeJoin = 2130969419;
        public static final int siStrokeMiter = 2130969420;
        public static final int siTriangleHeight = 2130969421;
        public static final int tag_gravity = 2130969540;
        public static final int title_background = 2130969594;
        public static final int title_height = 2130969595;
        public static final int title_textcolor = 2130969596;
        public static final int title_textsize = 2130969597;
        public static final int topDrawable = 2130969640;
        public static final int topDrawableHeight = 2130969641;
        public static final int topDrawableWidth = 2130969642;
        public static final int vcv_show_cursor = 2130969681;
        public static final int wheelview_dividerColor = 2130969695;
        public static final int wheelview_dividerWidth = 2130969696;
        public static final int wheelview_gravity = 2130969697;
        public static final int wheelview_lineSpacingMultiplier = 2130969698;
        public static final int wheelview_textColorCenter = 2130969699;
        public static final int wheelview_textColorOut = 2130969700;
        public static final int wheelview_textSize = 2130969701;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] pickerview = {
                2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701
        };
        public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
        public static final int pickerview_wheelview_textSize = 6;
        public static final int pickerview_wheelview_textColorOut = 5;
        public static final int pickerview_wheelview_textColorCenter = 4;
        public static final int pickerview_wheelview_dividerColor = 0;
        public static final int pickerview_wheelview_gravity = 2;
        public static final int pickerview_wheelview_dividerWidth = 1;
        public static final int[] Banner = {
                R.attr.banner_default_image, R.attr.banner_layout,
                R.attr.delay_time, R.attr.image_scale_type, R.attr.indicator_drawable_selected,
                R.attr.indicator_drawable_unselected, R.attr.indicator_height,
                R.attr.indicator_margin, R.attr.indicator_width, R.attr.is_auto_play,
                R.attr.scroll_time, R.attr.title_background, R.attr.title_height,
                R.attr.title_textcolor, R.attr.title_textsize
        };
        public static final int Banner_banner_default_image = 0;
        public static final int Banner_banner_layout = 1;
        public static final int Banner_delay_time = 2;
        public static final int Banner_image_scale_type = 3;
        public static final int Banner_indicator_drawable_selected = 4;
        public static final int Banner_indicator_drawable_unselected = 5;
        public static final int Banner_indicator_height = 6;
        public static final int Banner_indicator_margin = 7;
        public static final int Banner_indicator_width = 8;
        public static final int Banner_is_auto_play = 9;
        public static final int Banner_scroll_time = 10;
        public static final int Banner_title_background = 11;
        public static final int Banner_title_height = 12;
        public static final int Banner_title_textcolor = 13;
        public static final int Banner_title_textsize = 14;
        public static final int[] CircleImageView = {
                2130968721, 2130968722,
                R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width,
                R.attr.civ_circle_background_color, R.attr.civ_fill_color
        };
        public static final int CircleImageView_circle_border_color = 0;
        public static final int CircleImageView_circle_border_width = 1;
        public static final int CircleImageView_civ_border_color = 2;
        public static final int CircleImageView_civ_border_overlay = 3;
        public static final int CircleImageView_civ_border_width = 4;
        public static final int CircleImageView_civ_circle_background_color = 5;
        public static final int CircleImageView_civ_fill_color = 6;
        public static final int[] PersonInfoHead = {
                R.attr.pih_display_type, R.attr.pih_show_bottom_line,
                R.attr.pih_text, R.attr.pih_text_color, R.attr.pih_text_right, R.attr.pih_text_size
        };
        public static final int PersonInfoHead_pih_display_type = 0;
        public static final int PersonInfoHead_pih_show_bottom_line = 1;
        public static final int PersonInfoHead_pih_text = 2;
        public static final int PersonInfoHead_pih_text_color = 3;
        public static final int PersonInfoHead_pih_text_right = 4;
        public static final int PersonInfoHead_pih_text_size = 5;
        public static final int[] PersonInfoItem = {
                R.attr.pii_display_type, R.attr.pii_left_src,
                R.attr.pii_right_src, R.attr.pii_show_bottom_line, R.attr.pii_show_left_icon,
                R.attr.pii_show_right_arrow, R.attr.pii_show_tv_right, R.attr.pii_text,
                R.attr.pii_text_color, R.attr.pii_text_right, R.attr.pii_text_size
        };
        public static final int PersonInfoItem_pii_display_type = 0;
        public static final int PersonInfoItem_pii_left_src = 1;
        public static final int PersonInfoItem_pii_right_src = 2;
        public static final int PersonInfoItem_pii_show_bottom_line = 3;
        public static final int PersonInfoItem_pii_show_left_icon = 4;
        public static final int PersonInfoItem_pii_show_right_arrow = 5;
        public static final int PersonInfoItem_pii_show_tv_right = 6;
        public static final int PersonInfoItem_pii_text = 7;
        public static final int PersonInfoItem_pii_text_color = 8;
        public static final int PersonInfoItem_pii_text_right = 9;
        public static final int PersonInfoItem_pii_text_size = 10;
        public static final int[] CommonTitle = {
                R.attr.ct_center_text, R.attr.ct_display_type, R.attr.ct_is_show_line,
                R.attr.ct_is_show_line10, R.attr.ct_right_src, R.attr.ct_right_text, R.attr.ct_text_color
        };
        public static final int CommonTitle_ct_center_text = 0;
        public static final int CommonTitle_ct_display_type = 1;
        public static final int CommonTitle_ct_is_show_line = 2;
        public static final int CommonTitle_ct_is_show_line10 = 3;
        public static final int CommonTitle_ct_right_src = 4;
        public static final int CommonTitle_ct_right_text = 5;
        public static final int CommonTitle_ct_text_color = 6;
        public static final int[] CommonMyItem = {
                R.attr.myitem_left_src, R.attr.myitem_right_src, R.attr.myitem_show_bottom_line,
                R.attr.myitem_show_iv_right,
                R.attr.myitem_show_left_icon, R.attr.myitem_show_switch_button, R.attr.myitem_show_tv_right,
                R.attr.myitem_text, R.attr.myitem_text_color, R.attr.myitem_text_right, R.attr.myitem_text_size
        };
        public static final int CommonMyItem_myitem_left_src = 0;
        public static final int CommonMyItem_myitem_right_src = 1;
        public static final int CommonMyItem_myitem_show_bottom_line = 2;
        public static final int CommonMyItem_myitem_show_iv_right = 3;
        public static final int CommonMyItem_myitem_show_left_icon = 4;
        public static final int CommonMyItem_myitem_show_switch_button = 5;
        public static final int CommonMyItem_myitem_show_tv_right = 6;
        public static final int CommonMyItem_myitem_text = 7;
        public static final int CommonMyItem_myitem_text_color = 8;
        public static final int CommonMyItem_myitem_text_right = 9;
        public static final int CommonMyItem_myitem_text_size = 10;
        public static final int[] CommonMyMessageItem = {
                R.attr.cmmi_left_src, R.attr.cmmi_right_src,
                R.attr.cmmi_show_bottom_line, R.attr.cmmi_show_left_icon, R.attr.cmmi_text_color,
                R.attr.cmmi_text_content, R.attr.cmmi_text_name, R.attr.cmmi_text_size
        };
        public static final int CommonMyMessageItem_cmmi_left_src = 0;
        public static final int CommonMyMessageItem_cmmi_right_src = 1;
        public static final int CommonMyMessageItem_cmmi_show_bottom_line = 2;
        public static final int CommonMyMessageItem_cmmi_show_left_icon = 3;
        public static final int CommonMyMessageItem_cmmi_text_color = 4;
        public static final int CommonMyMessageItem_cmmi_text_content = 5;
        public static final int CommonMyMessageItem_cmmi_text_name = 6;
        public static final int CommonMyMessageItem_cmmi_text_size = 7;
        public static final int[] androidWheelView = {
                R.attr.awv_centerTextColor, R.attr.awv_dividerTextColor,
                R.attr.awv_initialPosition, R.attr.awv_isLoop,
                R.attr.awv_itemsVisibleCount, R.attr.awv_lineSpace, R.attr.awv_outerTextColor, R.attr.awv_scaleX,
                R.attr.awv_textsize
        };
        public static final int androidWheelView_awv_centerTextColor = 0;
        public static final int androidWheelView_awv_dividerTextColor = 1;
        public static final int androidWheelView_awv_initialPosition = 2;
        public static final int androidWheelView_awv_isLoop = 3;
        public static final int androidWheelView_awv_itemsVisibleCount = 4;
        public static final int androidWheelView_awv_lineSpace = 5;
        public static final int androidWheelView_awv_outerTextColor = 6;
        public static final int androidWheelView_awv_scaleX = 7;
        public static final int androidWheelView_awv_textsize = 8;

        public static final int[] DrawableTextView = {
                R.attr.bottomDrawable, R.attr.bottomDrawableHeight,
                R.attr.bottomDrawableWidth, R.attr.leftDrawable, R.attr.leftDrawableHeight,
                R.attr.leftDrawableWidth, R.attr.rightDrawable, R.attr.rightDrawableHeight,
                R.attr.rightDrawableWidth, R.attr.topDrawable, R.attr.topDrawableHeight, R.attr.topDrawableWidth
        };
        public static final int DrawableTextView_bottomDrawable = 0;
        public static final int DrawableTextView_bottomDrawableHeight = 1;
        public static final int DrawableTextView_bottomDrawableWidth = 2;
        public static final int DrawableTextView_leftDrawable = 3;
        public static final int DrawableTextView_leftDrawableHeight = 4;
        public static final int DrawableTextView_leftDrawableWidth = 5;
        public static final int DrawableTextView_rightDrawable = 6;
        public static final int DrawableTextView_rightDrawableHeight = 7;
        public static final int DrawableTextView_rightDrawableWidth = 8;
        public static final int DrawableTextView_topDrawable = 9;
        public static final int DrawableTextView_topDrawableHeight = 10;
        public static final int DrawableTextView_topDrawableWidth = 11;

        public static final int[] SwitchButton = {
                2130968999, 2130969000,
                2130969001, 2130969002, 2130969003,
                2130969004, 2130969005, 2130969006,
                2130969007, 2130969008, 2130969009,
                2130969010, 2130969011, 2130969012,
                2130969013, 2130969014, 2130969015,
                2130969016, 2130969017, 2130969018,
                2130969019, 2130969020, R.attr.sb_background,
                R.attr.sb_border_width, R.attr.sb_button_checked_color,
                R.attr.sb_button_color, R.attr.sb_checked, R.attr.sb_checked_color,
                R.attr.sb_checkline_color,
                R.attr.sb_checkline_width, R.attr.sb_effect_duration,
                R.attr.sb_enable_effect, R.attr.sb_shadow_color, R.attr.sb_shadow_effect,
                R.attr.sb_shadow_offset,
                R.attr.sb_shadow_radius, R.attr.sb_show_button_checked_color,
                R.attr.sb_show_indicator, R.attr.sb_uncheck_color, R.attr.sb_uncheckcircle_color,
                R.attr.sb_uncheckcircle_radius, R.attr.sb_uncheckcircle_width
        };
        public static final int SwitchButton_kswAnimationDuration = 0;
        public static final int SwitchButton_kswBackColor = 1;
        public static final int SwitchButton_kswBackDrawable = 2;
        public static final int SwitchButton_kswBackRadius = 3;
        public static final int SwitchButton_kswFadeBack = 4;
        public static final int SwitchButton_kswTextAdjust = 5;
        public static final int SwitchButton_kswTextExtra = 6;
        public static final int SwitchButton_kswTextOff = 7;
        public static final int SwitchButton_kswTextOn = 8;
        public static final int SwitchButton_kswTextThumbInset = 9;
        public static final int SwitchButton_kswThumbColor = 10;
        public static final int SwitchButton_kswThumbDrawable = 11;
        public static final int SwitchButton_kswThumbHeight = 12;
        public static final int SwitchButton_kswThumbMargin = 13;
        public static final int SwitchButton_kswThumbMarginBottom = 14;
        public static final int SwitchButton_kswThumbMarginLeft = 15;
        public static final int SwitchButton_kswThumbMarginRight = 16;
        public static final int SwitchButton_kswThumbMarginTop = 17;
        public static final int SwitchButton_kswThumbRadius = 18;
        public static final int SwitchButton_kswThumbRangeRatio = 19;
        public static final int SwitchButton_kswThumbWidth = 20;
        public static final int SwitchButton_kswTintColor = 21;
        public static final int SwitchButton_sb_background = 22;
        public static final int SwitchButton_sb_border_width = 23;
        public static final int SwitchButton_sb_button_checked_color = 24;
        public static final int SwitchButton_sb_button_color = 25;
        public static final int SwitchButton_sb_checked = 26;
        public static final int SwitchButton_sb_checked_color = 27;
        public static final int SwitchButton_sb_checkline_color = 28;
        public static final int SwitchButton_sb_checkline_width = 29;
        public static final int SwitchButton_sb_effect_duration = 30;
        public static final int SwitchButton_sb_enable_effect = 31;
        public static final int SwitchButton_sb_shadow_color = 32;
        public static final int SwitchButton_sb_shadow_effect = 33;
        public static final int SwitchButton_sb_shadow_offset = 34;
        public static final int SwitchButton_sb_shadow_radius = 35;
        public static final int SwitchButton_sb_show_button_checked_color = 36;
        public static final int SwitchButton_sb_show_indicator = 37;
        public static final int SwitchButton_sb_uncheck_color = 38;
        public static final int SwitchButton_sb_uncheckcircle_color = 39;
        public static final int SwitchButton_sb_uncheckcircle_radius = 40;
        public static final int SwitchButton_sb_uncheckcircle_width = 41;
        public static final int[] TagFlowLayout = {
                R.attr.max_select, R.attr.tag_gravity
        };
        public static final int TagFlowLayout_max_select = 0;
        public static final int TagFlowLayout_tag_gravity = 1;
        public static final int[] VerifyCodeViewStyle = {
                R.attr.vcv_show_cursor
        };
        public static final int VerifyCodeViewStyle_vcv_show_cursor = 0;

        public static final int[] AlignTextView = {
                R.attr.alignOnlyOneLine
        };
        public static final int AlignTextView_alignOnlyOneLine = 0;

        public static final int[] ShaderImageView = {
                R.attr.siArrowPosition, R.attr.siBorderAlpha,
                R.attr.siBorderColor, R.attr.siBorderType, R.attr.siBorderWidth,
                R.attr.siForeground, R.attr.siRadius, R.attr.siShape, R.attr.siSquare,
                R.attr.siStrokeCap, R.attr.siStrokeJoin, R.attr.siStrokeMiter, R.attr.siTriangleHeight
        };
        public static final int ShaderImageView_siArrowPosition = 0;
        public static final int ShaderImageView_siBorderAlpha = 1;
        public static final int ShaderImageView_siBorderColor = 2;
        public static final int ShaderImageView_siBorderType = 3;
        public static final int ShaderImageView_siBorderWidth = 4;
        public static final int ShaderImageView_siForeground = 5;
        public static final int ShaderImageView_siRadius = 6;
        public static final int ShaderImageView_siShape = 7;
        public static final int ShaderImageView_siSquare = 8;
        public static final int ShaderImageView_siStrokeCap = 9;
        public static final int ShaderImageView_siStrokeJoin = 10;
        public static final int ShaderImageView_siStrokeMiter = 11;
        public static final int ShaderImageView_siTriangleHeight = 12;
    }


}
