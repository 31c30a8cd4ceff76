package app.ui.coin;

import app.ui.widget.DebounceClickListener;

import com.selrivia.black.occur.index.view.CoinCountdownView;

/**
 * Click handler of a coin bubble; DebounceClickListener does the work.
 */
public class CoinClickListener extends DebounceClickListener {

    public final CoinCountdownView coinView;

    public CoinClickListener(CoinCountdownView coinView) {
        this.coinView = coinView;
    }
}
