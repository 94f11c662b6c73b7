package com.evrolio.lite;

/**
 * Mipmap resource IDs. These values run without gaps, yet code should still refer to each one by
 * name rather than by offset from another. A field name is what ties it to its resource, so the
 * two must be renamed together.
 */
public abstract class R$mipmap {
    public static int ic_auth_bg = 2131623936;
    public static int ic_chest_digger_gift = 2131623937;
    public static int ic_daily_gift_pack = 2131623938;
    public static int ic_dia_award_gift = 2131623939;
    public static int ic_dialog_gift = 2131623940;
    public static int ic_dialog_gift_first = 2131623941;
    public static int ic_dig_gift = 2131623942;
    public static int ic_direction_ne_blue = 2131623943;
    public static int ic_direction_ne_purple = 2131623944;
    public static int ic_direction_nw_blue = 2131623945;
    public static int ic_direction_nw_purple = 2131623946;
    public static int ic_direction_se_blue = 2131623947;
    public static int ic_direction_se_purple = 2131623948;
    public static int ic_direction_sw_blue = 2131623949;
    public static int ic_direction_sw_purple = 2131623950;
    public static int ic_gift_close = 2131623951;
    public static int ic_gift_first_close = 2131623952;
    public static int ic_gift_first_open = 2131623953;
    public static int ic_gift_open = 2131623954;
    public static int ic_gift_pack_blue = 2131623955;
    public static int ic_gift_pack_purple = 2131623956;
    public static int ic_gift_pack_yellow = 2131623957;
    public static int ic_launcher = 2131623958;
    public static int ic_launcher_background = 2131623959;
    public static int ic_launcher_foreground = 2131623960;
    public static int ic_launcher_round = 2131623961;
    public static int ic_loaction_my = 2131623962;
    public static int ic_main_background = 2131623963;
    public static int ic_map_dig = 2131623964;
    public static int ic_treasure_chest = 2131623965;
    public static int ic_welcome = 2131623966;
    public static int image_toturial_1 = 2131623967;
    public static int image_toturial_2 = 2131623968;
    public static int image_toturial_3 = 2131623969;
    public static int image_toturial_4 = 2131623970;
    public static int image_toturial_5 = 2131623971;
    public static int image_toturial_6 = 2131623972;
    public static int image_toturial_7 = 2131623973;
}
