/*
 * Loads JSON files bundled as app assets and turns them into model objects with Gson. getGoodsList
 * and getWebUserInfo both read the text through getJson, then parse it with a Type built by
 * TypeBuilder. The two constants name the asset files to pass as fileName.
 */
package com.selbevex.qh.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.selbevex.qh.bean.GoodsItem;
import com.selbevex.qh.bean.WebUserInfo;

import ikidou.reflect.TypeBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Description: 文件工具类
 */
public class FileUtils {
    public final static String FILE_NAME_GOODS = "book.json";
    public final static String FILE_NAME_WEB_USERINFO = "webuserinfo.json";

    public static List<GoodsItem> getGoodsList(Context context, String fileName) {
        String json = getJson(context, fileName);
        // The built type is List<GoodsItem>, so Gson fills the list with GoodsItem objects rather
        // than generic maps.
        Type type = TypeBuilder.newInstance(List.class).addTypeParam(GoodsItem.class).build();
        // If reading failed and json is empty, Gson returns null rather than throwing.
        return new Gson().fromJson(json, type);
    }

    public static WebUserInfo getWebUserInfo(Context context, String fileName) {
        String json = getJson(context, fileName);
        Type type = TypeBuilder.newInstance(WebUserInfo.class).build();
        return new Gson().fromJson(json, type);
    }

    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = context.getAssets();

        try (BufferedReader bf = new BufferedReader(
                new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Line breaks are dropped; JSON tolerates this because they only separate tokens.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }
}
