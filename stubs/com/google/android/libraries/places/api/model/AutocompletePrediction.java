// Stand-in for the Places SDK (not served by the registry): one answer to a place search.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;

    private AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public static Builder builder(String placeId) {
        return new Builder(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }

    /** With a style, the style covers the whole text; null gives the plain text. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null && !fullText.isEmpty()) {
            text.setSpan(CharacterStyle.wrap(matchStyle), 0, fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public static final class Builder {
        private final String placeId;
        private String fullText = "";

        private Builder(String placeId) {
            this.placeId = placeId;
        }

        public Builder setFullText(String fullText) {
            this.fullText = fullText;
            return this;
        }

        public AutocompletePrediction build() {
            return new AutocompletePrediction(placeId, fullText);
        }
    }
}
