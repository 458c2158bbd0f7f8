/*
 * Process-wide singleton the screens read and write to share what is chosen and how the UI stands:
 * a section number, the current language, category and item for each kind of content, the search
 * text, the player's sizes and a set of public flags. Nothing here computes or checks anything;
 * each setter replaces its value outright and no setter clears a related one, so changing the
 * category leaves the selected channel as it was. The tests clear the instance field by reflection
 * so each test starts from a fresh state.
 */
package com.selnodor.eco.selection;

import android.widget.PopupWindow;

import com.selnodor.eco.model.category.Category;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.language.Language;
import com.selnodor.eco.model.music.Music;
import com.selnodor.eco.radio.Radio;
import com.selnodor.eco.subtitle.Subtitle;
import com.selnodor.eco.update.Update;

/**
 * What the screens have chosen and where they are: the section, the language, category and item
 * selected in it, the search, the player's mode and sizes, and the flags the screens set.
 */
public class AppState {
    /**
     * Created lazily by getInstance; once this is null again, the next call starts from defaults:
     * section 0, null selections, empty strings, false flags and zero sizes.
     */
    private static AppState instance;

    /** 1 TV, 2 VOD, 3 radio, 4 music, 5 series, 6 settings. */
    private int currentSection;
    /**
     * Every selection starts null until a screen sets it, so readers must expect null before the
     * first choice.
     */
    private Language selectedLanguage;
    private Category selectedCategory;
    private Channel selectedChannel;
    private Music selectedMusic;
    private Radio selectedRadio;
    /**
     * Movies and series have separate slots of different types: vod and vodInfo for the VOD grid,
     * selectedVod and selectedVodInfo for series; setting one pair leaves the other untouched.
     */
    private com.selnodor.eco.vod2.Vod vod;
    private com.selnodor.eco.vodinfo.VodInfo vodInfo;
    private com.selnodor.eco.model.vod.Vod selectedVod;
    private com.selnodor.eco.vod.VodInfo selectedVodInfo;
    private Subtitle selectedSubtitle;
    /**
     * Starts empty rather than null, so it can be read and compared before anything is typed.
     */
    private String searchText = "";
    private PopupWindow popupWindow;
    private boolean playerFullMode;
    private boolean favoritesOnly;
    /**
     * Like searchText, starts empty, not null, before any digit is typed.
     */
    private String channelCode = "";
    /**
     * The current and original sizes are separate fields; setWidth and setHeight change only the
     * current pair.
     */
    private int width;
    private int height;
    private int originalWidth;
    private int originalHeight;
    private Update userSession;

    /** The PIN last typed into the parental PIN dialog. */
    public String password = "";
    /** The current screen's search popup has been opened, so its list is filtered by the search text. */
    public boolean searchOpen;
    /**
     * These flags are public fields read and written directly, without accessors; all start false.
     */
    public boolean seriesMode;
    public boolean hideFavorites;
    public boolean preferCompat;
    public boolean loadingCategory;
    public boolean active;
    public boolean categoryChanged;
    public boolean dirty;
    public boolean filterEnabled;
    public boolean menuActive;
    public boolean overlayShown;
    public boolean playerActive;
    public boolean playing;
    public boolean ready;
    public boolean restorePending;
    public boolean seriesOpen;
    public boolean trailerRequested;
    public boolean vodDetailOpen;
    public boolean vodOpen;

    /**
     * Synchronized so that two first calls still yield one instance; the fields themselves are
     * read and written without any locking.
     */
    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public int getCurrentSection() {
        return currentSection;
    }

    /**
     * Nothing checks the number against the six sections listed above.
     */
    public void setCurrentSection(int currentSection) {
        this.currentSection = currentSection;
    }

    public Language getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(Language selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public Category getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(Category selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public Channel getSelectedChannel() {
        return selectedChannel;
    }

    public void setSelectedChannel(Channel selectedChannel) {
        this.selectedChannel = selectedChannel;
    }

    public Music getSelectedMusic() {
        return selectedMusic;
    }

    public void setSelectedMusic(Music selectedMusic) {
        this.selectedMusic = selectedMusic;
    }

    public Radio getSelectedRadio() {
        return selectedRadio;
    }

    public void setSelectedRadio(Radio selectedRadio) {
        this.selectedRadio = selectedRadio;
    }

    /** The movie chosen in the VOD grid. */
    public com.selnodor.eco.vod2.Vod getVod() {
        return vod;
    }

    public void setVod(com.selnodor.eco.vod2.Vod vod) {
        this.vod = vod;
    }

    /** The chosen movie's details. */
    public com.selnodor.eco.vodinfo.VodInfo getVodInfo() {
        return vodInfo;
    }

    public void setVodInfo(com.selnodor.eco.vodinfo.VodInfo vodInfo) {
        this.vodInfo = vodInfo;
    }

    /** The series chosen in the series grid. */
    public com.selnodor.eco.model.vod.Vod getSelectedVod() {
        return selectedVod;
    }

    public void setSelectedVod(com.selnodor.eco.model.vod.Vod selectedVod) {
        this.selectedVod = selectedVod;
    }

    /** The chosen series' details, with its episodes and subtitles. */
    public com.selnodor.eco.vod.VodInfo getSelectedVodInfo() {
        return selectedVodInfo;
    }

    public void setSelectedVodInfo(com.selnodor.eco.vod.VodInfo selectedVodInfo) {
        this.selectedVodInfo = selectedVodInfo;
    }

    public Subtitle getSelectedSubtitle() {
        return selectedSubtitle;
    }

    public void setSelectedSubtitle(Subtitle selectedSubtitle) {
        this.selectedSubtitle = selectedSubtitle;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public boolean isPlayerFullMode() {
        return playerFullMode;
    }

    /**
     * Only the flag is stored; nothing here changes the player's layout.
     */
    public void setPlayerFullMode(boolean playerFullMode) {
        this.playerFullMode = playerFullMode;
    }

    public boolean isFavoritesOnly() {
        return favoritesOnly;
    }

    public void setFavoritesOnly(boolean favoritesOnly) {
        this.favoritesOnly = favoritesOnly;
    }

    /** The channel number typed so far. */
    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    public void setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;
    }

    public void setOriginalWidth(int originalWidth) {
        this.originalWidth = originalWidth;
    }

    public Update getUserSession() {
        return userSession;
    }
}
