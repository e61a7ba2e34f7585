/*
 * Holds one picker item: the text inserted into an input, a drawable resource id, and either a
 * shortcut key for image emoticons or a Unicode code point for system emojis. `ofCodePoint` fills
 * in only the text form.
 */
package com.garrolia.pick.im.emoji;

public class EmojiEntry {

    private String shortcut;
    private String emojiString;
    private int resourceId;
    /**
     * Stays 0 unless `setCodePoint` is called; `ofCodePoint` does not set it.
     */
    private int codePoint;
    
    public EmojiEntry() {

    }
    
    
    public String getShortcut() {
        return shortcut;
    }


    public String getEmojiString() {
        return emojiString;
    }
    
    
    public void setShortcut(String shortcut) {
        this.shortcut = shortcut;
    }
    
    public void setEmojiString(String emojiString) {
        this.emojiString = emojiString;
    }
    
    public void setCodePoint(int codePoint) {
        this.codePoint = codePoint;
    }
    
    public int getCodePoint() {
        return codePoint;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
    
    public int getResourceId() {
        return resourceId;
    }
    

    public static EmojiEntry ofCodePoint(int codePoint) {
        // Only `emojiString` is filled; `codePoint` and `resourceId` stay 0 until the caller sets
        // them.
        EmojiEntry si = new EmojiEntry();
        si.emojiString = codePointToString(codePoint);
        return si;
    }

    private static String codePointToString(int codePoint) {
        StringBuilder sb = new StringBuilder();
        // A code point above U+FFFF yields a surrogate pair (0x1F600 gives two chars). A single
        // char comes back otherwise. An invalid code point throws `IllegalArgumentException`.
        char[] chars = Character.toChars(codePoint);
        for (char ch : chars) {
            sb.append(Character.toString(ch));
        }
        return sb.toString();
    }

}
