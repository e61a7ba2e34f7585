package com.cybetra.yami.ui.live.widget.pk;

/** Shows what a PK side gained with one update; nothing when it gained nothing. */
public class PkProfitAnime {
    private final PkNumberView numberView;
    private final PkValueAnime valueAnime;

    public PkProfitAnime(PkNumberView numberView, PkValueAnime valueAnime) {
        this.numberView = numberView;
        this.valueAnime = valueAnime;
    }

    public void onPlay(int increase) {
        if (increase > 0 && valueAnime != null && numberView != null) {
            valueAnime.play(increase);
        }
    }
}
