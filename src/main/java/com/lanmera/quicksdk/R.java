package com.lanmera.quicksdk;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}

        public static final int xy_search_enter = 2130771993;
        public static final int xy_search_exit = 2130771994;
    }
    public static final class color {
        private color() {}

        public static final int black = 2131034148;
        public static final int purple_200 = 2131034189;
        public static final int purple_500 = 2131034190;
        public static final int purple_700 = 2131034191;
        public static final int teal_200 = 2131034205;
        public static final int teal_700 = 2131034206;
        public static final int white = 2131034209;
    }
    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher = 2131165272;
        public static final int ic_launcher_background = 2131165273;
        public static final int ic_launcher_foreground = 2131165274;
        public static final int qk_game_load01 = 2131165287;
        public static final int qk_game_load02 = 2131165288;
        public static final int qk_game_load03 = 2131165289;
        public static final int qk_game_load04 = 2131165290;
        public static final int qk_game_load05 = 2131165291;
        public static final int qk_game_load06 = 2131165292;
        public static final int qk_game_load07 = 2131165293;
        public static final int qk_game_load08 = 2131165294;
        public static final int qk_game_loadbg = 2131165295;
        public static final int qk_game_loading = 2131165296;
        public static final int xgame_bg_bottom = 2131165300;
        public static final int xgame_bg_header = 2131165301;
        public static final int xgame_bg_small = 2131165302;
        public static final int xgame_button01 = 2131165303;
        public static final int xgame_button02 = 2131165304;
        public static final int xgame_dialog_bg = 2131165305;
    }
    public static final class id {
        private id() {}

        public static final int RelativeLayout01 = 2131230724;
        public static final int RelativeLayout02 = 2131230725;
        public static final int RelativeLayout03 = 2131230726;
        public static final int TextView01 = 2131230729;
        public static final int TextView02 = 2131230730;
        public static final int agree_button = 2131230784;
        public static final int disagree_button = 2131230805;
        public static final int linearLayout1 = 2131230827;
        public static final int main_no = 2131230830;
        public static final int main_title = 2131230831;
        public static final int main_yes = 2131230832;
        public static final int protocol_view = 2131230847;
        public static final int qk_img_loading = 2131230848;
        public static final int service_protocol_btn = 2131230867;
        public static final int textView1 = 2131230898;
        public static final int textView2 = 2131230899;
        public static final int user_protocol_btn = 2131230911;
        public static final int xgame_agreement_confirm = 2131230918;
        public static final int xgame_agreement_title = 2131230919;
        public static final int xgame_agreement_web_view = 2131230920;
        public static final int xgame_main_des = 2131230921;
        public static final int xgame_main_permission = 2131230922;
        public static final int xgame_main_tippermision = 2131230923;
        public static final int xgame_user_protocol = 2131230924;
        public static final int xgame_view_user = 2131230925;
        public static final int xgame_view_yinsi = 2131230926;
    }
    public static final class layout {
        private layout() {}

        public static final int qk_game_view_loading = 2131427363;
        public static final int user_protocol = 2131427368;
        public static final int xgame_agreement = 2131427369;
        public static final int xgame_main = 2131427370;
        public static final int xgame_user_protocol = 2131427371;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131558402;
        public static final int ic_launcher_round = 2131558403;
    }
    public static final class string {
        private string() {}

        public static final int app_name = 2131623969;
    }
    public static final class style {
        private style() {}

        public static final int LoadingDialog = 2131689634;
        public static final int qk_game_style_loading = 2131689827;
        public static final int xgame_main_dialog_theme = 2131689828;
        public static final int xy_actionSheetAnimation = 2131689829;
        public static final int xy_fullscreen_dialog_theme = 2131689830;
    }
    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2131820544;
        public static final int data_extraction_rules = 2131820545;
        public static final int filepaths = 2131820547;
        public static final int xgame_provider_paths = 2131820548;
    }
}
