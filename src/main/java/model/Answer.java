package model;

import java.io.Serializable;

/**
 * One answered question as the results and details screens show it.
 */
public class Answer implements Serializable {
    public String question;
    public String userAnswer;
    public String rightAnswer;
    public boolean correct;
}
