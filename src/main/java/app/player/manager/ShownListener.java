package app.player.manager;

/** Told when a list VideoView has been on screen long enough to count as shown (phone short videos). */
public interface ShownListener {
    void onShown();
}
