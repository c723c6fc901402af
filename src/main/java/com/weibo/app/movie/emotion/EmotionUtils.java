/*
 * Static emotion helpers with two jobs. For rendering, applyEmotionSpans scans text for bracketed
 * names such as "[smile]" and for emoji characters, and covers each match with an ImageSpan drawn
 * from a bundled resource or from a downloaded file listed in EmotionResources. For syncing, init
 * loads the stored name-to-file maps and then queues version requests for sets 0 and 1; the
 * version listeners call requestEmotionUpdate when a version differs, and the update listeners
 * call downloadEmotion at index 0. Downloads build their paths from the directory that init sets,
 * so init must run first.
 */
package com.weibo.app.movie.emotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.net.download.FileDownloader;
import com.android.volley.toolbox.ImageLoader;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.model.EmotionGroupInfo;
import com.weibo.app.movie.model.EmotionInfo;
import com.weibo.app.movie.request.MovieEmotionUpdateRequest;
import com.weibo.app.movie.request.MovieEmotionVersionRequest;
import com.weibo.app.movie.util.SettingsPrefs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmotionUtils {

    private static Pattern emotionPattern;
    private static Context appContext;
    /**
     * Absolute path of the icon directory, set by init.
     */
    private static String emotionDir;

    private static Pattern getEmotionPattern() {
        if (emotionPattern == null) {
            // Non-greedy non-whitespace between brackets: "[a][b]" matches "[a]" and "[b]"
            // separately, and "[a b]" does not match.
            emotionPattern = Pattern.compile("\\[(\\S+?)\\]");
        }

        return emotionPattern;
    }

    /**
     * Works in place on content from start to start+len; size is the icon edge in pixels, or -1
     * for the default dimension. Bracketed names are handled before emoji.
     */
    public static void applyEmotionSpans(Context context, Spannable content, int start, int len,
            int size) {
        applyBracketEmotions(context, content, start, len, size);

        applyEmojiSpans(context, content, start, len, size);
    }

    private static void applyBracketEmotions(Context context, Spannable content, int start, int len,
            int size) {

        // Matching runs on the sub-range, so match offsets are relative and start is added back
        // when each span is set.
        Spannable text = (Spannable) content.subSequence(start, start + len);
        Matcher matcher = getEmotionPattern().matcher(text);
        while (matcher.find()) {

            int first = matcher.start();
            int last = matcher.end();

            // A bundled resource wins; the file map is consulted only when the name has no
            // positive resource id.
            Integer resId = EmotionResources.textToResId.get(matcher.group(1));
            if (resId != null && resId > 0) {
                content.setSpan(createResourceSpan(context, resId, size),
                        first + start, last + start,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                continue;
            }
            // File-map keys keep their brackets, unlike resource-map keys, so the key is rebuilt
            // around the captured name. A name found in neither map stays plain text.
            StringBuilder name = new StringBuilder();
            name.append("[").append(matcher.group(1)).append("]");
            String filePath = EmotionResources.textAliases.get(name.toString());
            if (filePath != null && !filePath.isEmpty()) {
                content.setSpan(createFileSpan(context, filePath, size),
                        first + start, last + start,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static void applyEmojiSpans(Context context, Spannable content, int start, int len,
            int size) {

        // classifyChar sorts each char: 1 is plain and skipped, 2 is a listed single-char symbol,
        // 3 is a surrogate half handled as a full code point below.
        for (int i = start; i < start + len; ++i) {
            char c = content.charAt(i);
            int result = classifyChar(c);
            if (result == 1) {
                continue;
            } else if (result == 2) {
                applyEmojiSpan(context, content, content.charAt(i), i, size);
                continue;
            }

            // A surrogate pair yields one code point above 0xFFFF, and charCount makes the span
            // cover both chars.
            int unicode = Character.codePointAt(content, i);
            Integer resId = EmotionResources.codePointToResId.get(unicode);
            if (resId != null && resId > 0) {
                content.setSpan(createResourceSpan(context, resId, size),
                        i, i + Character.charCount(unicode),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // skip the low surrogate
            ++i;

        }
    }

    private static ImageSpan createFileSpan(Context context, String filePath, int size) {
        // -1 selects the default icon size from resources.
        if (size == -1) {
            size = context.getResources()
                    .getDimensionPixelSize(R.dimen.comment_layout_reload_tvprogress_width);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        Drawable drawable = new BitmapDrawable(bitmap);
        // Square bounds; the span's draw uses the bottom bound to centre the icon vertically.
        drawable.setBounds(0, 0, size, size);
        ImageSpan imageSpan = new FileEmotionSpan(drawable);

        return imageSpan;
    }

    private static ImageSpan createResourceSpan(Context context, int resId, int size) {
        if (size == -1) {
            size = context.getResources()
                    .getDimensionPixelSize(R.dimen.comment_layout_reload_tvprogress_width);
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, size, size);
        ImageSpan imageSpan = new ResourceEmotionSpan(drawable);

        return imageSpan;
    }

    /**
     * Must stay sorted in ascending order, because classifyChar searches it with binarySearch.
     */
    private static final char[] emojiChars = {
            '\u2600', '\u2601', '\u2614', '\u2615', '\u26a1', '\u26bd',
            '\u270a', '\u270c', '\u2764',
    };

    /**
     * Returns 3 for any char from U+D800 to U+DFFF, 2 for a char found in emojiChars, and 1
     * otherwise, so 'a' gives 1.
     */
    public static int classifyChar(char c) {
        if (c >= '\uD800' && c <= '\uDFFF') {
            return 3;
        }
        if (Arrays.binarySearch(emojiChars, c) > -1) {
            return 2;
        }

        return 1;
    }

    /**
     * Looks up the single char as a code point; a char with no positive resource id gets no span.
     */
    public static void applyEmojiSpan(Context context, Spannable content, char c, int index,
            int size) {
        Integer resId = EmotionResources.codePointToResId.get((int) c);
        if (resId != null && resId > 0) {
            content.setSpan(createResourceSpan(context, resId, size),
                    index, index + Character.charCount(c),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Returns null for a null context or empty text; otherwise a new SpannableString with
     * default-size icons.
     */
    public static SpannableString buildEmotionText(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return null;
        }

        SpannableString result = new SpannableString(text);
        applyEmotionSpans(context, result, 0, result.length(), -1);

        return result;
    }

    protected ImageLoader imageLoader = ImageManager.getInstance().getImageLoader();

    /**
     * Latest versions reported by the server, stored by the version listeners just before an
     * update is requested.
     */
    static String sendVersion;
    static String displayVersion;

    // 加载表情的文字和图片对应关系
    private static boolean loadEmotionMaps() {
        LinkedHashMap<String, String> defaultMaps = EmotionStorage.loadEmotionList(false);
        LinkedHashMap<String, String> displayMaps = EmotionStorage.loadEmotionList(true);
        if (defaultMaps == null || defaultMaps.isEmpty()
                || displayMaps == null || displayMaps.isEmpty()) {
            return false;
        }
        Iterator<String> defaultPaths = defaultMaps.values().iterator();
        Iterator<String> displayPaths;
        String filepath;
        while (defaultPaths.hasNext()) {
            filepath = defaultPaths.next();
            if (!new File(filepath).exists()) {
                return false;
            }
        }
        displayPaths = displayMaps.values().iterator();
        while (displayPaths.hasNext()) {
            filepath = displayPaths.next();
            if (!new File(filepath).exists()) {
                return false;
            }
        }

        EmotionResources.orderedTextAliases.putAll(defaultMaps);
        EmotionResources.textAliases.putAll(defaultMaps);
        EmotionResources.textAliases.putAll(displayMaps);
        return true;
    }

    public static void init(Context context) {
        // 对应关系加载失败时，两个版本号都重置为0
        if (!loadEmotionMaps()) {
            SettingsPrefs.setEmotionVersion("0", true);
            SettingsPrefs.setEmotionVersion("0", false);
        }
        // The context and directory are set whether or not the load succeeded.
        appContext = context;
        String filepath = appContext.getApplicationContext().getFilesDir().getAbsolutePath();
        // The icons live in an "emotions" folder under the app's private files directory, created
        // if absent.
        File dir = new File(filepath + '/' + "emotions");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        emotionDir = dir.getAbsolutePath();

        // Both version requests are queued under the same tag; their results arrive later through
        // the version listeners.
        MovieEmotionVersionRequest sendVersionRequest = new MovieEmotionVersionRequest(0,
                new SendVersionListener(), new SendVersionErrorListener());
        sendVersionRequest.addToRequestQueue("EmotionUtils");

        MovieEmotionVersionRequest displayVersionRequest = new MovieEmotionVersionRequest(1,
                new DisplayVersionListener(), new DisplayVersionErrorListener());
        displayVersionRequest.addToRequestQueue("EmotionUtils");

    }

    /**
     * Clears the stored list before requesting, with v != 0 selecting the display list; if the
     * update never completes that set stays empty, and the next init then fails to load maps and
     * resets both versions.
     */
    static void requestEmotionUpdate(final int v) {
        EmotionStorage.clearEmotionList(v != 0);
        MovieEmotionUpdateRequest updateRequest = new MovieEmotionUpdateRequest(v,
                new EmotionUpdateListener(v), new EmotionUpdateErrorListener());
        updateRequest.addToRequestQueue("EmotionUtils");
    }

    /**
     * Downloads only the one group stored under a fixed key; a missing or empty group returns
     * without downloading.
     */
    static void cacheDefaultEmotions(Map<String, EmotionGroupInfo> groupList) {
        if (groupList == null || groupList.isEmpty()) {
            return;
        }

        EmotionGroupInfo group = groupList.get("com.sina.default");
        if (group == null || group.emotions == null || group.emotions.isEmpty()) {
            return;
        }

        // Start downloading from the first emotion icon
        LinkedHashMap<String, String> emotionMap = new LinkedHashMap<>();
        downloadEmotion(group.emotions, 0, false, emotionMap);
    }

    /**
     * Flattens every non-empty group, in the map's iteration order, into one list and downloads it
     * with forDisplay set to true.
     */
    static void cacheAllEmotions(Map<String, EmotionGroupInfo> groupList) {
        if (groupList == null || groupList.isEmpty()) {
            return;
        }

        // Flatten all emotions
        ArrayList<EmotionInfo> totalList = new ArrayList<>();
        for (EmotionGroupInfo group : groupList.values()) {
            if (group != null && group.emotions != null && !group.emotions.isEmpty()) {
                totalList.addAll(group.emotions);
            }
        }

        // Start downloading from the first emotion
        LinkedHashMap<String, String> emotionMap = new LinkedHashMap<>();
        if (!totalList.isEmpty()) {
            downloadEmotion(totalList, 0, true, emotionMap);
        }
    }

    /**
     * Downloads emotions[next] to emotionDir plus the entry's png name, then hands the map, entry,
     * destination, flag, index and list to EmotionIconCacheTask. next must be a valid index,
     * because get throws otherwise.
     */
    static void downloadEmotion(final List<EmotionInfo> emotions, final int next, final boolean forDisplay,
            final LinkedHashMap<String, String> currentMaps) {

        EmotionInfo current = emotions.get(next);
        // A null entry returns without downloading.
        if (current == null) {
            return;
        }

        String destPath = emotionDir + '/' + current.png;
        File destFile = new File(destPath);
        // Rejects names that resolve outside the directory: a png value of "../x.png" gives a
        // canonical path that does not start with the directory path plus a separator.
        if (!isInsideDir(new File(emotionDir), destFile)) {
            return;
        }
        // Any earlier copy is removed before the download writes the file.
        if (destFile.exists()) {
            destFile.delete();
        }
        FileDownloader task = new FileDownloader();
        task.download(current.url, destPath, true, false,
                new EmotionIconCacheTask(currentMaps, current, destPath, forDisplay, next,
                        emotions));
    }

    /**
     * Canonical paths resolve ".." and symbolic links, and the trailing separator stops a sibling
     * such as "emotions2/a" from passing as inside "emotions". An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
