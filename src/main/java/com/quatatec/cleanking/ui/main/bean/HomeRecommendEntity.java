/*
 * Holds the reply's entry list; nothing here sets data, so it stays null unless it is filled from
 * the reply.
 */
package com.quatatec.cleanking.ui.main.bean;

import java.util.List;

/**
 * The server's home recommend reply: the entries to show on the home screen.
 */
public class HomeRecommendEntity {

    private List<HomeRecommendListEntity> data;

    public List<HomeRecommendListEntity> getData() {
        return data;
    }
}
