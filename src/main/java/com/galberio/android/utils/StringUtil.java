/*
 * Static helpers for price and text display. They parse and format prices with DecimalFormat and a
 * "¥" prefix, build Spannable text with size and colour spans, wrap text in HTML font tags, and
 * check phone numbers, emails, URL parameters and JSON. The price helpers chain: getPrice and
 * getSmallPrice call the getFormat* methods, and getPricePart splits their output. The span
 * helpers that read dimension resources go through the application singleton, so it must exist
 * when they run.
 */
package com.galberio.android.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.galberio.android.R;
import com.galberio.android.application.BApplication;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StringUtil {

    private StringUtil() {
    }

    /** 将String转换成int类型 */
    public static int getBeike(String price) {
        // Null or empty gives 0; anything else goes to Integer.parseInt, so text such as "1.5"
        // throws NumberFormatException.
        if (TextUtils.isEmpty(price))
            return 0;
        return Integer.parseInt(price);

    }

    /** 将String转换成float类型 */
    public static float getFloatPrice(String price) {
        // Null or empty gives 0; other text must parse as a float, or NumberFormatException is
        // thrown.
        if (TextUtils.isEmpty(price))
            return 0;
        return Float.parseFloat(price);
    }

    /** 指定小数点保留位数 */
    public static String getFormat1(float price) {
        DecimalFormat df = new DecimalFormat("#0.0"); // 保留整数位小数点后一位
        return df.format(price);

    }

    /** 指定小数点保留位数 */
    public static String getFormatPrice(float price) {
        DecimalFormat df = new DecimalFormat("#0.00"); // 保留整数位小数点后两位
        return df.format(price);

    }

    /**
     * Parses through Double, so "3" becomes "3.00"; any failure, including null input where
     * Double.valueOf throws, returns the input unchanged.
     */
    public static String getFormatPrice(String price) {
        try {
            Double d = Double.valueOf(price);
            DecimalFormat fnum = new DecimalFormat("#0.00");// 保留整数位小数点后两位
            return fnum.format(d);

        } catch (Exception e) {
            return price;
        }

    }

    /** 指定小数点保留位数 */
    public static String getFormatAgio(float price) {
        DecimalFormat df = new DecimalFormat("#0"); // 只保留整数位
        return df.format(price);
    }

    /** 商品金额的显示格式 */
    public static String getPrice(String price) {
        // Non-numeric text keeps its original form, so the result can be "¥" followed by that raw
        // text.
        return "¥" + getFormatPrice(price);
    }

    /** 商品金额的显示格式 */
    public static String getPrice(float price) {
        return "¥" + getFormatPrice(price);
    }

    /**
     * Whole amounts lose their decimals: 12.0f has no fractional part and gives "¥12" via
     * getFormatAgio, while 12.5f leaves 0.5 and gives "¥12.50".
     */
    public static String getSmallPrice(float price) {
        int newPrice = (int) price;
        if (price - newPrice > 0) {
            return "¥" + getFormatPrice(price);
        } else {
            return "¥" + getFormatAgio(price);
        }
    }

    public static String getSmallPrice(String price1) {
        // Float.parseFloat is not guarded, so null or non-numeric text throws here; otherwise the
        // result matches getSmallPrice(float).
        float price = Float.parseFloat(price1);
        int newPrice = (int) price;
        if (price - newPrice > 0) {
            return "¥" + getFormatPrice(price);
        } else {
            return "¥" + getFormatAgio(price);
        }
    }

    /**
     * 重新调整字体的大小（第二个字符到“+”之前，以及“+”之后到“贝”之前）
     */
    public static Spannable getSmallSizeY(String text) {

        // Both spans are 50 px, because AbsoluteSizeSpan(int) takes pixels. One runs from index 1
        // to the first "+", the other from just after that "+" to the first "贝". The text must
        // contain both characters, with "贝" after "+".
        Spannable textSpan = new SpannableStringBuilder(text);
        //AbsoluteSizeSpan 设置字体大小，Span.INCLUSIVE_INCLUSIVE span前后都包括。

        textSpan.setSpan(new AbsoluteSizeSpan(50), 1, text.indexOf("+"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textSpan.setSpan(new AbsoluteSizeSpan(50), text.indexOf("+") + 1, text.indexOf("贝"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return textSpan;
    }

    /**
     * 重新调整字体的大小（第二个字符到“送”之前，以及“送”之后到“贝”之前）
     */
    public static Spannable getSmallSizeN(String text) {
        // Works like getSmallSizeY but splits on "送": "送" and "贝" must both appear, with "贝" after
        // "送", or the span bounds are invalid.
        Spannable textSpan = new SpannableStringBuilder(text);

        textSpan.setSpan(new AbsoluteSizeSpan(50), 1, text.indexOf("送"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textSpan.setSpan(new AbsoluteSizeSpan(50), text.indexOf("送") + 1, text.indexOf("贝"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return textSpan;
    }

    /**
     * 重新调整字体的大小(设置首字符字体的大小)
     */
    public static Spannable getSmallSize(String text) {
        // Only index 0 gets the size from R.dimen.sp_size_12, which getDimension turns into pixels
        // and which is passed as px (dip false); the text needs at least one character.
        Spannable textSpan = new SpannableStringBuilder(text);
        //AbsoluteSizeSpan 设置字体大小，Span.INCLUSIVE_INCLUSIVE span前后都包括。
        textSpan.setSpan(new AbsoluteSizeSpan((int) BApplication.getInstance().getResources().getDimension(R.dimen.sp_size_12), false), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return textSpan;
    }

    /**
     * 重新调整首字符字体的大小
     */
    public static Spannable getSmallSize(int size, String text) {
        // size is taken in pixels because dip is false, and only the first character is resized.
        Spannable textSpan = new SpannableStringBuilder(text);
        //AbsoluteSizeSpan 设置字体大小，Span.INCLUSIVE_INCLUSIVE span前后都包括。
        textSpan.setSpan(new AbsoluteSizeSpan(size, false), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return textSpan;
    }

    /**
     * 重新调整字体的大小(首字符和末字符)
     */
    public static Spannable getSkuSize(int size, String text) {
        // The first and last characters get the pixel size; for a one-character text both spans
        // cover that same character.
        Spannable textSpan = new SpannableStringBuilder(text);
        //AbsoluteSizeSpan 设置字体大小，Span.INCLUSIVE_INCLUSIVE span前后都包括。
        textSpan.setSpan(new AbsoluteSizeSpan(size, false), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textSpan.setSpan(new AbsoluteSizeSpan(size, false), text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return textSpan;
    }

    /**
     * 改变部分字体的颜色（需要全文变色不需要此方法）（#ff0000）
     *
     * @param str
     *            全文中需要变色的文本
     * @param text
     *            全文
     */
    public static Spannable changeTextColor(String str, String text) {
        // Only the first occurrence of str is coloured, from index to index + str.length(); for
        // example "ab" in "xxab" spans 2 to 4.
        int index = text.indexOf(str);
        Spannable textSpan = new SpannableStringBuilder(text);
        if (index == -1){
            // text中不包含需要变色的文字
            return textSpan;
        }
        //ForegroundColorSpan 设置字体颜色，Span.INCLUSIVE_INCLUSIVE span前后都包括。
        textSpan.setSpan(new ForegroundColorSpan(0xffff0000), index, str.length() + index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return textSpan;
    }

    /** 调整字体的大小 */
    public static void setSpannable(Spannable sp, int resDimen, int start, int end) {
        //AbsoluteSizeSpan 设置字体大小，Span.INCLUSIVE_INCLUSIVE span前后都包括。
        sp.setSpan(new AbsoluteSizeSpan((int) BApplication.getInstance().getResources().getDimension(resDimen), false), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /** 调整字体的大小 */
    public static void setSpannable2(Spannable sp, int resDimen, int start, int end) {
        //AbsoluteSizeSpan 设置字体大小，Span.INCLUSIVE_INCLUSIVE span前后都包括。
        sp.setSpan(
                new AbsoluteSizeSpan(
                        (int) (BApplication.getInstance().getResources().getDimension(resDimen)
                        - BApplication.getInstance().getResources().getDimension(R.dimen.space_size_3)), false), start,
                end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /** 将商品金额分解为字符串组数 */
    public static String[] getPricePart(float price) {
        // getFormatPrice always writes two decimals, so 12.5f gives "12.50" and the parts "12",
        // ".", "50". The fallback is reached only when the formatted text has no '.', which can
        // happen when the default locale uses another decimal separator.
        String[] arr = getFormatPrice(price).split("\\.");
        if (arr.length > 1) {
            return new String[] { arr[0], ".", arr[1] };
        } else {
            return new String[] { "0", ".", "00" };
        }
    }

    /**
     * Builds a font tag for Html.fromHtml, inserting text and color exactly as given; for example
     * color "#ff0000" yields <font color="#ff0000">text</font>.
     */
    public static String color(String text, String color) {
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\"").append(color).append("\">").append(text).append("</font>");
        return sb.toString();
    }

    /** 设置HTML文本段 */
    public static Spanned setHtmlTxt(String htmlTxt) {
        return Html.fromHtml(htmlTxt);

    }

    /** 设置HTML文本段 */
    public static Spanned setHtmlTxt(String text1, String color1, String text2, String color2) {
        // The two font segments are joined with no separator before parsing, so both texts appear
        // side by side, each in its own colour.
        return Html.fromHtml(color(text1, color1) + color(text2, color2));

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static float dp2px(float dipValue) {
        // The 0.5 makes a later int cast round to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5.0. The float is returned unrounded.
        float scale = BApplication.getInstance().getResources().getDisplayMetrics().density;
        return dipValue * scale + 0.5f;
    }

    public static String getBeekeJSONUrl(JSONObject doc_url, String str) {
        String path_id = "";
        // Backslashes are stripped first so escaped JSON such as {\"path_id\":\"x\"} can be
        // parsed; the path_id found is then used as a key into doc_url.
        String s = str.replaceAll("\\\\", "");
        String url = "";
        try {
            if (!TextUtils.isEmpty(s)) {
                // nextValue tells an object from an array. For an array, only the first element's
                // path_id is used; an empty array has none.
                Object json = new JSONTokener(s).nextValue();
                if (json instanceof JSONObject) {
                    //你传过来的是JSONObject
                    JSONObject objGoods = new JSONObject(s);
                    path_id = objGoods.optString("path_id");

                } else if (json instanceof JSONArray) {
                    //你传过来的是JSONArray
                    JSONArray arrayGoods = new JSONArray(s);
                    JSONObject objGoods = arrayGoods.optJSONObject(0);
                    if (objGoods != null) {
                        path_id = objGoods.optString("path_id");
                    }
                }
                // A key missing from doc_url leaves url empty. Empty input or a JSONException also
                // ends with "".
                if (doc_url.has(path_id)) {
                    url = doc_url.optString(path_id);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return url;

    }

    // 去掉字符串中的特殊字符(空格、换行、回车、制表符等)
    public static String removeSpace(String s) {
        // \s* also matches empty runs, but replacing those with "" changes nothing, so the net
        // effect is that every whitespace character is removed.
        String regex = "\\s*";
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(s);
        return m.replaceAll("");
    }

    // 获得折扣
    public static String getPriceDiscount(float original_price, float vip_price) {
        String discount = "";
        // No discount text when the VIP price is not lower. Otherwise the ratio times ten is shown
        // with one decimal: 80 against 100 gives 0.8 and then "8.0 折".
        if (vip_price >= original_price)
            return discount;
        float result = vip_price / original_price;
        return getFormat1(result * 10) + " 折";
    }

    public static String getValueByUrl(String url, String name) {
        String result = "";

        // Without a "?", index is -1 and the whole url is treated as the query string;
        // "p?id=5&n=2" with name "id" gives "5".
        int index = url.indexOf("?");
        String paramStr = url.substring(index + 1);
        String[] keyValue = paramStr.split("&");
        for (String str : keyValue) {
            // The first pair that contains name anywhere is used, and only its "name=" text is
            // removed from it.
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }

        return result;
    }


    public static String getValueByStr(String extra, String name) {

        String result = "";

        // Same search as getValueByUrl but over ";"-separated pairs: "a=1;b=2" with name "b" gives
        // "2", and "" when no pair contains name.
        String[] keyValue = extra.split(";");
        for (String str : keyValue) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }

        return result;

    }


    public static boolean isMobileNum(String mobiles){
        // Matches exactly 11 digits starting with 1; spaces, a plus sign or a country prefix make
        // it fail.
        return mobiles.matches("^(1[0-9])\\d{9}$");
    }


    /**
     * 展示手机号，只显示前三位和后四位，中间用****隐藏
     */
    public static String getHintPhone(String phone){
        // Only 11-character input is masked, so "12345678901" becomes "123****8901"; any other
        // length, or null, returns "".
        if (!TextUtils.isEmpty(phone) && phone.length()==11){
            return phone.substring(0,3)+"****"+phone.substring(7,11);
        }
        return "";
    }

    /**
     * 电子邮箱格式验证
     */
    public static boolean isEmail(String email) {
        // Null or empty returns false before any matching; matches() then requires the whole
        // string to fit the pattern.
        if (null == email || "".equals(email))
            return false;
        Pattern p = Pattern.compile("\\w+@(\\w+.)+[a-z]{2,3}");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    // 字符串是否包含数字和字母
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) { //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";   //其中^和$是开头和结尾，[a-zA-Z0-9]是指包含a-z,A-Z,0-9中的字符，+是指至少一个
        // True only when the string has at least one digit and at least one letter and every
        // character is an ASCII letter or digit; "abc1" passes, while "abc" and "ab_1" fail.
        boolean isRight = isDigit && isLetter && str.matches(regex);
        return isRight;
    }


    /**
     * 判断是不是一个数字
     */
    public static boolean isNumeric(String str) {
        // Scans from the last character backwards and returns false at the first non-digit. An
        // empty string returns true because the index drops below 0 before any check.
        // Character.isDigit also accepts non-ASCII digits.
        int i = str.length();
        do {
            if (--i < 0) {
                return true;
            }
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }

}
