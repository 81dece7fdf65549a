/*
 * One entry of res/raw/countries.json: a numeric country id and its display text. The text is
 * also the Named name, so list rows show it. listAdapter reads the whole JSON array.
 */
package com.zentato.android.onboard;

import app.ui.Named;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.util.List;

public class Country implements Named {
    private int id;
    private String text;

    public Country(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getName() {
        return text;
    }

    public static JsonAdapter<List<Country>> listAdapter() {
        return new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, Country.class));
    }
}
