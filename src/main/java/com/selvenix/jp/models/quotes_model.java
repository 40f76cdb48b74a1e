package com.selvenix.jp.models;

/**
 * One text status, shown as is in a card by quotes_adapters.
 */
public class quotes_model {

    private String quote;

    public quotes_model(String quote) {
        this.quote = quote;
    }

    public String getQuote() {
        return quote;
    }
}
