package com.zalterex;

public final class R {
    private R() {
    }

    public static final class color {
        public static int ic_launcher_background = 2131099861;
        public static int splash_background = 2131100778;

        private color() {
        }
    }

    public static final class drawable {
        public static int assets_images_anomouy_1 = 2131230899;
        public static int assets_images_anonymous_avatar_kayo = 2131230900;
        public static int assets_images_broken_magic_orb = 2131230901;
        public static int assets_images_card_border_bottom = 2131230902;
        public static int assets_images_card_border_bottom_gold = 2131230903;
        public static int assets_images_card_border_bottom_silver = 2131230904;
        public static int assets_images_card_border_left = 2131230905;
        public static int assets_images_card_border_left_gold = 2131230906;
        public static int assets_images_card_border_left_silver = 2131230907;
        public static int assets_images_card_border_right = 2131230908;
        public static int assets_images_card_border_right_gold = 2131230909;
        public static int assets_images_card_border_right_silver = 2131230910;
        public static int assets_images_card_border_top = 2131230911;
        public static int assets_images_card_border_top_gold = 2131230912;
        public static int assets_images_card_border_top_silver = 2131230913;
        public static int assets_images_card_corner_bottom_left = 2131230914;
        public static int assets_images_card_corner_bottom_left_gold = 2131230915;
        public static int assets_images_card_corner_bottom_left_silver = 2131230916;
        public static int assets_images_card_corner_bottom_right = 2131230917;
        public static int assets_images_card_corner_bottom_right_gold = 2131230918;
        public static int assets_images_card_corner_bottom_right_silver = 2131230919;
        public static int assets_images_card_corner_top_left = 2131230920;
        public static int assets_images_card_corner_top_left_gold = 2131230921;
        public static int assets_images_card_corner_top_left_silver = 2131230922;
        public static int assets_images_card_corner_top_right = 2131230923;
        public static int assets_images_card_corner_top_right_gold = 2131230924;
        public static int assets_images_card_corner_top_right_silver = 2131230925;
        public static int assets_images_character_designer_age_female_20 = 2131230926;
        public static int assets_images_character_designer_age_female_30 = 2131230927;
        public static int assets_images_character_designer_age_female_45 = 2131230928;
        public static int assets_images_character_designer_age_female_60 = 2131230929;
        public static int assets_images_character_designer_age_male_20 = 2131230930;
        public static int assets_images_character_designer_age_male_30 = 2131230931;
        public static int assets_images_character_designer_age_male_45 = 2131230932;
        public static int assets_images_character_designer_age_male_60 = 2131230933;
        public static int assets_images_character_designer_body_female_athletic = 2131230934;
        public static int assets_images_character_designer_body_female_balanced = 2131230935;
        public static int assets_images_character_designer_body_female_full = 2131230936;
        public static int assets_images_character_designer_body_female_slim = 2131230937;
        public static int assets_images_character_designer_body_male_athletic = 2131230938;
        public static int assets_images_character_designer_body_male_balanced = 2131230939;
        public static int assets_images_character_designer_body_male_full = 2131230940;
        public static int assets_images_character_designer_body_male_slim = 2131230941;
        public static int assets_images_character_designer_confirmation_female_feature_mosaic_v1 = 2131230942;
        public static int assets_images_character_designer_confirmation_male_feature_mosaic_v1 = 2131230943;
        public static int assets_images_character_designer_eyes_female_amber = 2131230944;
        public static int assets_images_character_designer_eyes_female_blue = 2131230945;
        public static int assets_images_character_designer_eyes_female_brown = 2131230946;
        public static int assets_images_character_designer_eyes_female_dark_brown = 2131230947;
        public static int assets_images_character_designer_eyes_female_gray = 2131230948;
        public static int assets_images_character_designer_eyes_female_green = 2131230949;
        public static int assets_images_character_designer_eyes_male_amber = 2131230950;
        public static int assets_images_character_designer_eyes_male_blue = 2131230951;
        public static int assets_images_character_designer_eyes_male_brown = 2131230952;
        public static int assets_images_character_designer_eyes_male_dark_brown = 2131230953;
        public static int assets_images_character_designer_eyes_male_gray = 2131230954;
        public static int assets_images_character_designer_eyes_male_green = 2131230955;
        public static int assets_images_character_designer_face_female_african = 2131230956;
        public static int assets_images_character_designer_face_female_east_asian = 2131230957;
        public static int assets_images_character_designer_face_female_latin = 2131230958;
        public static int assets_images_character_designer_face_female_south_asian = 2131230959;
        public static int assets_images_character_designer_face_female_western = 2131230960;
        public static int assets_images_character_designer_face_male_african = 2131230961;
        public static int assets_images_character_designer_face_male_east_asian = 2131230962;
        public static int assets_images_character_designer_face_male_latin = 2131230963;
        public static int assets_images_character_designer_face_male_south_asian = 2131230964;
        public static int assets_images_character_designer_face_male_western = 2131230965;
        public static int assets_images_character_designer_female_anime_v1 = 2131230966;
        public static int assets_images_character_designer_female_fantasy_v1 = 2131230967;
        public static int assets_images_character_designer_female_realistic_v1 = 2131230968;
        public static int assets_images_character_designer_female_semi_realistic_v1 = 2131230969;
        public static int assets_images_character_designer_hair_female_black = 2131230970;
        public static int assets_images_character_designer_hair_female_blonde = 2131230971;
        public static int assets_images_character_designer_hair_female_dark_brown = 2131230972;
        public static int assets_images_character_designer_hair_female_purple = 2131230973;
        public static int assets_images_character_designer_hair_female_red = 2131230974;
        public static int assets_images_character_designer_hair_female_silver = 2131230975;
        public static int assets_images_character_designer_hair_male_black = 2131230976;
        public static int assets_images_character_designer_hair_male_blonde = 2131230977;
        public static int assets_images_character_designer_hair_male_dark_brown = 2131230978;
        public static int assets_images_character_designer_hair_male_purple = 2131230979;
        public static int assets_images_character_designer_hair_male_red = 2131230980;
        public static int assets_images_character_designer_hair_male_silver = 2131230981;
        public static int assets_images_character_designer_male_anime_v1 = 2131230982;
        public static int assets_images_character_designer_male_fantasy_v1 = 2131230983;
        public static int assets_images_character_designer_male_realistic_v1 = 2131230984;
        public static int assets_images_character_designer_male_semi_realistic_v1 = 2131230985;
        public static int assets_images_chat_guide_hand = 2131230986;
        public static int assets_images_chat_guide_swipe_left = 2131230987;
        public static int assets_images_chat_header_cat = 2131230988;
        public static int assets_images_common_place_holder = 2131230989;
        public static int assets_images_create_persona_card_icon = 2131230990;
        public static int assets_images_create_story_world_icon = 2131230991;
        public static int assets_images_custom_role_makeup_icon = 2131230992;
        public static int assets_images_diamonds1 = 2131230993;
        public static int assets_images_diamonds2 = 2131230994;
        public static int assets_images_diamonds3 = 2131230995;
        public static int assets_images_diamonds4 = 2131230996;
        public static int assets_images_diamonds5 = 2131230997;
        public static int assets_images_diamonds6 = 2131230998;
        public static int assets_images_dismand_box = 2131230999;
        public static int assets_images_female_cloth = 2131231000;
        public static int assets_images_female_place_holder = 2131231001;
        public static int assets_images_filter_any = 2131231002;
        public static int assets_images_filter_female = 2131231003;
        public static int assets_images_filter_male = 2131231004;
        public static int assets_images_gems_128 = 2131231005;
        public static int assets_images_gift = 2131231006;
        public static int assets_images_group_chat_create_icon = 2131231007;
        public static int assets_images_guardian_knight_icon = 2131231008;
        public static int assets_images_home_go_pro_float_1 = 2131231009;
        public static int assets_images_home_go_pro_float_2 = 2131231010;
        public static int assets_images_home_go_pro_float_3 = 2131231011;
        public static int assets_images_home_go_pro_float_sprite_v2 = 2131231012;
        public static int assets_images_kayo_cartoon_2 = 2131231013;
        public static int assets_images_level_heart = 2131231014;
        public static int assets_images_login_c1 = 2131231015;
        public static int assets_images_login_c10 = 2131231016;
        public static int assets_images_login_c2 = 2131231017;
        public static int assets_images_login_c3 = 2131231018;
        public static int assets_images_login_c4 = 2131231019;
        public static int assets_images_login_c5 = 2131231020;
        public static int assets_images_login_c6 = 2131231021;
        public static int assets_images_login_c7 = 2131231022;
        public static int assets_images_login_c8 = 2131231023;
        public static int assets_images_login_c9 = 2131231024;
        public static int assets_images_male_cloth = 2131231025;
        public static int assets_images_male_place_holder = 2131231026;
        public static int assets_images_membership_benefit_checkin = 2131231027;
        public static int assets_images_membership_benefit_discount = 2131231028;
        public static int assets_images_membership_benefit_no_ads = 2131231029;
        public static int assets_images_post_interstitial_no_ads = 2131231030;
        public static int assets_images_pro_bg = 2131231031;
        public static int assets_images_profile_assets_icon = 2131231032;
        public static int assets_images_profile_wallet_icon = 2131231033;
        public static int assets_images_rate_cartoon = 2131231034;
        public static int assets_images_rate_star_empty = 2131231035;
        public static int assets_images_rate_star_filled = 2131231036;
        public static int assets_images_role_comments_empty = 2131231037;
        public static int assets_images_role_maintenance_notice = 2131231038;
        public static int assets_images_social_universe = 2131231039;
        public static int assets_images_soul_injection_mage_v1 = 2131231040;
        public static int assets_images_soulmate = 2131231041;
        public static int assets_images_subscription_membership_cta = 2131231042;
        public static int assets_images_subscription_membership_panel_bg = 2131231043;
        public static int assets_images_vip0 = 2131231044;
        public static int assets_images_vip1 = 2131231045;
        public static int assets_images_vip2 = 2131231046;
        public static int assets_images_vip3 = 2131231047;
        public static int assets_images_vip4 = 2131231048;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231365;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231366;
        public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231367;
        public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231368;
        public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231369;
        public static int rn_edit_text_material = 2131231387;
        public static int splash_screen = 2131231389;

        private drawable() {
        }
    }

    public static final class integer {
        public static int react_native_dev_server_port = 2131427400;

        private integer() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int keep = 2131886085;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131951645;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951714;
        public static int com_google_firebase_crashlytics_version_control_info = 2131951715;
        public static int facebook_app_id = 2131951854;
        public static int facebook_client_token = 2131951855;
        public static int gcm_defaultSenderId = 2131951870;
        public static int google_api_key = 2131951874;
        public static int google_app_id = 2131951875;
        public static int google_crash_reporting_api_key = 2131951876;
        public static int google_storage_bucket = 2131951877;
        public static int project_id = 2131952017;
        public static int react_native_dev_server_ip = 2131952021;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017165;

        private style() {
        }
    }

    public static final class xml {
        public static int kayo_file_paths = 2132148229;

        private xml() {
        }
    }
}
