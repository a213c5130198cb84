/*
 * Gives each named style a fixed int identifier through public static final fields. Most are
 * compile-time constants set at the declaration, but TimerTimePicker and TimerCountdownDialog are
 * blank finals set by the static block, so those two are read at run time instead of being inlined
 * into callers.
 */
package app.resources;

public final class Styles {
    /**
     * The values rise by one per field in declaration order, from 2131361792 here to 2131361841
     * for TBDAddButton, including the two fields assigned in the static block.
     */
    public static final int TBDAppTheme = 2131361792;
    public static final int TBDSettingsTheme = 2131361793;
    public static final int AppTheme = 2131361794;
    public static final int GameTheme = 2131361795;
    public static final int ActContent = 2131361796;
    public static final int CustomToggle = 2131361797;
    public static final int DividedList = 2131361798;
    public static final int Settings = 2131361799;
    public static final int ListRow = 2131361800;
    public static final int ListRowText = 2131361801;
    public static final int MoreButton = 2131361802;
    public static final int TitleBar = 2131361803;
    public static final int TitleName = 2131361804;
    public static final int FormTitle = 2131361805;
    public static final int PlayerName = 2131361806;
    public static final int Passcode = 2131361807;
    public static final int SettingsGroupTitle = 2131361808;
    public static final int EmptyListText = 2131361809;
    public static final int ListRowHeading = 2131361810;
    public static final int ListRowSubHeading = 2131361811;
    public static final int HowToPageParent = 2131361812;
    public static final int HowToPage = 2131361813;
    /**
     * Set to 2131361814 in the static block, between HowToPage at 2131361813 and
     * TimerCounterButton at 2131361815.
     */
    public static final int TimerTimePicker;
    public static final int TimerCounterButton = 2131361815;
    public static final int TimerTimeBox = 2131361816;
    public static final int TimerTime = 2131361817;
    /**
     * Set to 2131361818 in the static block, between TimerTime at 2131361817 and
     * TimerCountdownTime at 2131361819.
     */
    public static final int TimerCountdownDialog;
    public static final int TimerCountdownTime = 2131361819;
    public static final int OptionsButton = 2131361820;
    public static final int FooterButton = 2131361821;
    public static final int PlayButton = 2131361822;
    public static final int RateReviewButton = 2131361823;
    public static final int UpgradeButton = 2131361824;
    public static final int SkipUpgradeButton = 2131361825;
    public static final int AddButton = 2131361826;
    public static final int LoadMoreButton = 2131361827;
    public static final int FancyBlackButton = 2131361828;
    public static final int ActionButton = 2131361829;
    public static final int BaseButton = 2131361830;
    public static final int DialogButton = 2131361831;
    public static final int HeaderButton = 2131361832;
    public static final int TBDFooterButton = 2131361833;
    public static final int MainButton = 2131361834;
    public static final int GameButton = 2131361835;
    public static final int TBDActionButton = 2131361836;
    public static final int CancelButton = 2131361837;
    public static final int SaveButton = 2131361838;
    public static final int DeleteButton = 2131361839;
    public static final int AcceptButton = 2131361840;
    public static final int TBDAddButton = 2131361841;

    static {
        // Assigns the two blank finals in reverse declaration order, which is harmless because
        // neither value depends on the other. Dropping either line breaks compilation.
        TimerCountdownDialog = 2131361818;
        TimerTimePicker = 2131361814;
    }
}
