package progress;

/**
 * What a timed quiz screen does when its clock or its hearts run out.
 */
public interface QuizCallback {
    void onNoAnswer();

    void onConfirm(boolean enabled);

    void onOutOfHearts();
}
