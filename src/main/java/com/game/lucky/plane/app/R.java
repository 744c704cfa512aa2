package com.game.lucky.plane.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2130968578;

    public static int ic_launcher_background = 2130968592;

    public static int purple_200 = 2130968595;

    public static int purple_500 = 2130968596;

    public static int purple_700 = 2130968597;

    public static int teal_200 = 2130968598;

    public static int teal_700 = 2130968599;

    public static int white = 2130968602;
  }

  public static final class drawable {
    private drawable() {}

    public static int back = 2131099650;

    public static int error = 2131099672;

    public static int favicon = 2131099673;

    public static int ic_launcher_background = 2131099683;

    public static int ic_launcher_foreground = 2131099684;

    public static int img = 2131099686;

    public static int img_1 = 2131099687;

    public static int img_10 = 2131099688;

    public static int img_11 = 2131099689;

    public static int img_12 = 2131099690;

    public static int img_13 = 2131099691;

    public static int img_14 = 2131099692;

    public static int img_15 = 2131099693;

    public static int img_16 = 2131099694;

    public static int img_17 = 2131099695;

    public static int img_2 = 2131099696;

    public static int img_3 = 2131099697;

    public static int img_4 = 2131099698;

    public static int img_5 = 2131099699;

    public static int img_6 = 2131099700;

    public static int img_7 = 2131099701;

    public static int img_8 = 2131099702;

    public static int img_9 = 2131099703;

    public static int plane = 2131099716;

    public static int wow = 2131099717;
  }

  public static final class font {
    private font() {}

    public static int roboto = 2131165184;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131427328;

    public static int ic_launcher_foreground = 2131427329;

    public static int ic_launcher_round = 2131427330;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131492865;

    public static int loading = 2131492936;

    public static int server_url = 2131492937;

    public static int try_again = 2131492938;
  }

  public static final class style {
    private style() {}

    public static int Theme_LuckyPlane = 2131558415;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131689472;

    public static int data_extraction_rules = 2131689473;
  }
}
