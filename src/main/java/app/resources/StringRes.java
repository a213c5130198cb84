package app.resources;

/**
 * Type byte 0x06 marks raw resources; eula (0x01) and pop (0x02) come before tbd_card_content
 * (0x03) in alphabetical order.
 */
public final class StringRes {
    
    public static final int app_platform = 0x7f060000;

    public static final int tbd_card_content = 0x7f060003;

    public static final int whatsnew = 0x7f060004;

    public static final int pop = 0x7f060002;

    public static final int eula = 0x7f060001;

}
