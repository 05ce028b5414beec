package com.huawei.hms.kit.hihealth;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int hwid_button_theme = 2130968950;
        public static final int hwid_color_policy = 2130968951;
        public static final int hwid_corner_radius = 2130968952;
    }

    public static final class color {
        private color() {
        }

        public static final int emui_color_gray_1 = 2131099908;
        public static final int emui_color_gray_10 = 2131099909;
        public static final int emui_color_gray_7 = 2131099910;
        public static final int hwid_auth_button_color_black = 2131099946;
        public static final int hwid_auth_button_color_blue = 2131099947;
        public static final int hwid_auth_button_color_border = 2131099948;
        public static final int hwid_auth_button_color_gray = 2131099949;
        public static final int hwid_auth_button_color_red = 2131099950;
        public static final int hwid_auth_button_color_text_black = 2131099951;
        public static final int hwid_auth_button_color_text_white = 2131099952;
        public static final int hwid_auth_button_color_white = 2131099953;
        public static final int upsdk_blue_text_007dff = 2131100090;
        public static final int upsdk_category_button_select_pressed = 2131100091;
        public static final int upsdk_color_gray_1 = 2131100092;
        public static final int upsdk_color_gray_10 = 2131100093;
        public static final int upsdk_color_gray_7 = 2131100094;
        public static final int upsdk_white = 2131100095;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int upsdk_margin_l = 2131165587;
        public static final int upsdk_margin_m = 2131165588;
        public static final int upsdk_margin_xs = 2131165589;
        public static final int upsdk_master_body_2 = 2131165590;
        public static final int upsdk_master_subtitle = 2131165591;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int hwid_auth_button_background = 2131231191;
        public static final int hwid_auth_button_normal = 2131231192;
        public static final int hwid_auth_button_round_black = 2131231193;
        public static final int hwid_auth_button_round_normal = 2131231194;
        public static final int hwid_auth_button_round_white = 2131231195;
        public static final int hwid_auth_button_white = 2131231196;
        public static final int upsdk_btn_emphasis_normal_layer = 2131231730;
        public static final int upsdk_cancel_bg = 2131231731;
        public static final int upsdk_cancel_normal = 2131231732;
        public static final int upsdk_cancel_pressed_bg = 2131231733;
        public static final int upsdk_third_download_bg = 2131231734;
        public static final int upsdk_update_all_button = 2131231735;
    }

    public static final class id {
        private id() {
        }

        public static final int action = 2131296318;
        public static final int allsize_textview = 2131296355;
        public static final int appsize_textview = 2131296360;
        public static final int cancel_bg = 2131296470;
        public static final int cancel_imageview = 2131296472;
        public static final int content_layout = 2131296620;
        public static final int content_textview = 2131296623;
        public static final int divider = 2131296753;
        public static final int download_info_progress = 2131296757;
        public static final int enable_service_text = 2131296769;
        public static final int hms_message_text = 2131296891;
        public static final int hms_progress_bar = 2131296892;
        public static final int hms_progress_text = 2131296893;
        public static final int hwid_button_theme_full_title = 2131296915;
        public static final int hwid_button_theme_no_title = 2131296916;
        public static final int hwid_color_policy_black = 2131296917;
        public static final int hwid_color_policy_blue = 2131296918;
        public static final int hwid_color_policy_gray = 2131296919;
        public static final int hwid_color_policy_red = 2131296920;
        public static final int hwid_color_policy_white = 2131296921;
        public static final int hwid_color_policy_white_with_border = 2131296922;
        public static final int hwid_corner_radius_large = 2131296923;
        public static final int hwid_corner_radius_medium = 2131296924;
        public static final int hwid_corner_radius_small = 2131296925;
        public static final int name_layout = 2131297522;
        public static final int name_textview = 2131297523;
        public static final int scroll_layout = 2131297916;
        public static final int size_layout = 2131297999;
        public static final int third_app_dl_progress_text = 2131298186;
        public static final int third_app_dl_progressbar = 2131298187;
        public static final int third_app_warn_text = 2131298188;
        public static final int version_layout = 2131298815;
        public static final int version_textview = 2131298817;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_endisable_service = 2131427415;
        public static final int hms_download_progress = 2131427692;
        public static final int upsdk_app_dl_progress_dialog = 2131427984;
        public static final int upsdk_ota_update_view = 2131427985;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131689581;
        public static final int hms_abort = 2131690328;
        public static final int hms_abort_message = 2131690329;
        public static final int hms_base_google = 2131690330;
        public static final int hms_base_vmall = 2131690331;
        public static final int hms_bindfaildlg_message = 2131690332;
        public static final int hms_bindfaildlg_title = 2131690333;
        public static final int hms_cancel = 2131690334;
        public static final int hms_check_failure = 2131690335;
        public static final int hms_check_no_update = 2131690336;
        public static final int hms_checking = 2131690337;
        public static final int hms_confirm = 2131690338;
        public static final int hms_download_failure = 2131690339;
        public static final int hms_download_no_space = 2131690340;
        public static final int hms_download_retry = 2131690341;
        public static final int hms_downloading = 2131690342;
        public static final int hms_downloading_loading = 2131690343;
        public static final int hms_downloading_new = 2131690344;
        public static final int hms_gamebox_name = 2131690345;
        public static final int hms_install = 2131690346;
        public static final int hms_install_message = 2131690347;
        public static final int hms_retry = 2131690348;
        public static final int hms_update = 2131690349;
        public static final int hms_update_continue = 2131690350;
        public static final int hms_update_message = 2131690351;
        public static final int hms_update_message_new = 2131690352;
        public static final int hms_update_nettype = 2131690353;
        public static final int hms_update_title = 2131690354;
        public static final int hwid_huawei_login_button_text = 2131690391;
        public static final int upsdk_app_dl_installing = 2131691101;
        public static final int upsdk_app_download_info_new = 2131691102;
        public static final int upsdk_app_size = 2131691103;
        public static final int upsdk_app_version = 2131691104;
        public static final int upsdk_cancel = 2131691105;
        public static final int upsdk_checking_update_prompt = 2131691106;
        public static final int upsdk_choice_update = 2131691107;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131691108;
        public static final int upsdk_detail = 2131691109;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131691110;
        public static final int upsdk_install = 2131691111;
        public static final int upsdk_no_available_network_prompt_toast = 2131691112;
        public static final int upsdk_ota_app_name = 2131691113;
        public static final int upsdk_ota_cancel = 2131691114;
        public static final int upsdk_ota_force_cancel_new = 2131691115;
        public static final int upsdk_ota_notify_updatebtn = 2131691116;
        public static final int upsdk_ota_title = 2131691117;
        public static final int upsdk_storage_utils = 2131691118;
        public static final int upsdk_store_url = 2131691119;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131691120;
        public static final int upsdk_third_app_dl_install_failed = 2131691121;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131691122;
        public static final int upsdk_update_check_no_new_version = 2131691123;
        public static final int upsdk_updating = 2131691124;
    }

    public static final class style {
        private style() {
        }

        public static final int upsdkDlDialog = 2131755498;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int HuaweiIdAuthButton_hwid_button_theme = 0;
        public static final int HuaweiIdAuthButton_hwid_color_policy = 1;
        public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;
        public static final int[] HuaweiIdAuthButton = {attr.hwid_button_theme,
                attr.hwid_color_policy, attr.hwid_corner_radius};
    }
}
