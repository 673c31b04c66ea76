package androidx.cardview;

public final class R {
  public static final class attr {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class style {
  }

  public static final class styleable {
public static final int[] CardView = {16843071, 16843072, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732, 2130968733, 2130968877, 2130968878, 2130968880, 2130968881, 2130968883};
  }
}
