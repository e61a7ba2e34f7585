/*
 * Loads two shared static catalogues in `init`. System emojis pair code points from an integer
 * array with drawables from a parallel typed array. Image emoticons come from a JSON asset that
 * maps shortcut keys to drawable names. `applySpans` overlays `EmojiSpan` images on matching code
 * points and bracketed shortcut text in an `Editable`, and `containsEmoji` checks a string against
 * the system list plus the bracket pattern. The insert and delete helpers edit an `EditText` at
 * its selection. `init` must run before any lookup, or the lists are empty and nothing matches.
 */
package com.garrolia.pick.im.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import io.rong.imlib.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmojiManager {
    
    /**
     * Filled by `loadSystemEmojis` and searched linearly by code point in `applySpans` and
     * `containsEmoji`.
     */
    private static List<EmojiEntry> systemEmojis = new ArrayList<>();
    /**
     * Filled by `loadJsonEmoticons`; `applySpans` matches bracketed text against each entry's
     * shortcut.
     */
    private static List<EmojiEntry> emoticons = new ArrayList<>();


    public static void init(Context context) {
        loadSystemEmojis(context);
        loadJsonEmoticons(context);
    }

    private static void loadJsonEmoticons(Context context) {
        BufferedReader br = null;
        // Any read or parse failure is caught and ignored below, leaving `emoticons` with whatever
        // entries were added before the error.
        try {
            Resources resources = context.getResources();
            // The asset is read whole and its lines are joined without separators, which leaves
            // the JSON content unchanged.
            br = new BufferedReader(new InputStreamReader(resources.getAssets().open("HPIEmoticonSort.json")));
            StringBuilder json = new StringBuilder();
            String strLine;
            while ((strLine = br.readLine()) != null) {
                json.append(strLine);
            }
            if (!TextUtils.isEmpty(json.toString())) {
                final String pkgName = context.getPackageName();
                JSONArray jsonArray = new JSONArray(json.toString());
                // Each array element is an object, and each of its keys is a shortcut whose value
                // names a drawable resource in this package.
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Iterator<String> itKeys = jsonObject.keys();
                    while (itKeys.hasNext()) {
                        String key = itKeys.next();
                        String resEmotion = jsonObject.optString(key);
                        // `getIdentifier` returns 0 when no drawable has that name, so such
                        // shortcuts are skipped rather than added without an image.
                        int resId = resources.getIdentifier(resEmotion, "drawable", pkgName);
                        if (resId != 0) {
                            EmojiEntry emotion = new EmojiEntry();
                            emotion.setResourceId(resId);
                            emotion.setShortcut(key);
                            // An emoticon is written into the text as its shortcut.
                            emotion.setEmojiString(key);
                            emoticons.add(emotion);
                        }
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
    }

    
    private static void loadSystemEmojis(Context context) {
        try {
            // Clearing first means a repeated `init` rebuilds this list instead of appending to
            // it.
            systemEmojis.clear();
            int[] emojiCodes = context.getResources().getIntArray(R.array.rc_emoji_code);
            TypedArray emojiResources = context.getResources().obtainTypedArray(R.array.rc_emoji_res);
            
            // The two arrays are read in parallel by index, so their lengths must match; this
            // `RuntimeException` is not caught below and propagates out of `init`.
            if (emojiCodes.length != emojiResources.length()) {
                throw new RuntimeException("system emoji resource init fail");
            }
            
            int index = 0;
            do {
                // The default of -1 is returned for a slot that holds no resource reference, and
                // that index is skipped.
                int id = emojiResources.getResourceId(index, -1);
                if (id != -1) {
                    EmojiEntry emoji = EmojiEntry.ofCodePoint(emojiCodes[index]);
                    emoji.setResourceId(id);
                    emoji.setCodePoint(emojiCodes[index]);
                    systemEmojis.add(emoji);
                }
                index++;
            } while(index < emojiCodes.length);

            // Returns the typed array to the framework pool; it must not be read after this.
            emojiResources.recycle();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    public static List<EmojiEntry> getEmoticons() {
        return emoticons;
    }
    
    public static List<EmojiEntry> getSystemEmojis() {
        return systemEmojis;
    }


    public static void applySpans(Context context,
                           Editable editText,
                           int width,
                           int height,
                           int pad,
                           int start,
                           int length) {
        // Null inputs and empty text are a no-op.
        if (context == null || editText == null || TextUtils.isEmpty(editText)) {
            return;
        }
        int editLens = editText.length();
        // A negative `length`, or one reaching past the end, scans to the end of the text. With
        // text length 10 and start 4: length 3 gives end 7, and length 6 gives 6 >= 6, so end is
        // 10.
        int end = (length < 0 || length >= editLens - start) ? editLens : start + length;
        
        // Every existing `EmojiSpan` in the whole text is removed, not only those in [start, end).
        // Code-point images outside the range are therefore dropped, while the shortcut pass below
        // rescans the full text.
        EmojiSpan[] emojiSpans = editText.getSpans(0, editLens, EmojiSpan.class);
        for (int i = 0; i < emojiSpans.length; i++) {
            editText.removeSpan(emojiSpans[i]);
        }

        int pos = start;
        int codePoint;
        int count;
        while (pos < end) {
            // `codePointAt` reads a surrogate pair as one code point and `count` is then 2, so
            // `pos` steps over both halves.
            codePoint = Character.codePointAt(editText, pos);
            count = Character.charCount(codePoint);
            // Code points up to 255 (Latin-1) never get an image and skip the list search.
            int rId = codePoint > 255 ? resourceIdForCodePoint(codePoint) : 0;
            if (rId > 0) {
                editText.setSpan(new EmojiSpan(context, rId, width, height, pad), pos, pos + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            pos += count;
        }
        
        // Matches '[' then one or more CJK ideographs, ASCII letters or a literal '|', then ']'.
        // It runs over the whole text regardless of `start` and `end`.
        Pattern emotionPatter = Pattern.compile("\\[[\\u4e00-\\u9fa5|A-Za-z]{1,}\\]");
        Matcher matcher = emotionPatter.matcher(editText);
        while (matcher.find()) {
            String key = matcher.group(0);
            for (EmojiEntry emoji : emoticons) {
                // The whole bracketed match must equal the shortcut exactly; the first equal entry
                // wins, and unknown brackets stay plain text.
                if (emoji.getShortcut().equals(key)) {
                    int rId = emoji.getResourceId();
                    if (rId > 0) {
                        editText.setSpan(new EmojiSpan(context, rId, width, height, pad), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                }
            }
        }
    }

    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }

        boolean isEmoji = false;
        int codePoint;
        char[] chars = source.toCharArray();
        for (int i=0, count=chars.length; i<count; i++) {
            // A high surrogate is passed over here and handled when its low half is reached. For
            // U+1F600, stored as D83D DE00, the pair is joined at index 1 into 0x1F600.
            if(!Character.isHighSurrogate(chars[i])) {
                if(!Character.isLowSurrogate(chars[i])) {
                    codePoint = chars[i];
                } else if(i > 0 && Character.isSurrogatePair(chars[i - 1], chars[i])) {
                    codePoint = Character.toCodePoint(chars[i - 1], chars[i]);
                } else {
                    // A low surrogate without a valid high half before it is ignored.
                    continue;
                }

                for (EmojiEntry e : systemEmojis) {
                    if ( e.getCodePoint() == codePoint) {
                        isEmoji = true;
                        break;
                    }
                }
                if (isEmoji) {
                    break;
                }
            }
        }


        // Any text of this bracket form counts, even if it is no known shortcut, so "[abc]"
        // returns true.
        Pattern emotionPatter = Pattern.compile("\\[[\\u4e00-\\u9fa5|A-Za-z]{1,}\\]");
        Matcher matcher = emotionPatter.matcher(source);
        // Short-circuiting means the pattern search runs only when no system emoji was found.
        isEmoji = isEmoji || matcher.find();

        return isEmoji;
    }

    /**
     * Returns 0 when the code point is not in the list, which `applySpans` treats as no image.
     */
    private static int resourceIdForCodePoint(int codePoint) {
        for (EmojiEntry emoji : systemEmojis) {
            if (emoji.getCodePoint() == codePoint) {
                return emoji.getResourceId();
            }
        }
        return 0;
    }
    

    public static void deleteBackward(EditText editText) {
        // Only the ACTION_DOWN of a delete key is sent, flagged as coming from the soft keyboard,
        // so the view's own backspace handling decides what is removed.
        KeyEvent downEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(downEvent);
    }
    

    /** The delete key under the name the comment and hot-chat inputs use. */
    public static void deleteEmoji(EditText editText) {
        deleteBackward(editText);
    }

    public static void insertShortcut(EditText editText, EmojiEntry si) {
        if (editText == null || si == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative selection start means the field has no cursor, so the shortcut is appended at
        // the end.
        if (start < 0) {
            editText.append(si.getShortcut());
        } else {
            // `min` and `max` handle a selection made right to left. Selected text is replaced,
            // and with start equal to end the shortcut is inserted at the cursor.
            editText.getText().replace(
                    Math.min(start, end),
                    Math.max(start, end),
                    si.getShortcut(), 0, si.getShortcut().length());

        }
    }
    

    /**
     * Works like `insertShortcut` but inserts `emojiString`: an emoticon's shortcut key, or the
     * characters of a system emoji's code point.
     */
    public static void insertEmoji(EditText editText, EmojiEntry si) {
        if (editText == null || si == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(si.getEmojiString());
        } else {
            editText.getText().replace(
                    Math.min(start, end),
                    Math.max(start, end),
                    si.getEmojiString(), 0, si.getEmojiString().length());
        }
    }
}
