package learnui;

/**
 * One lesson card: the operation and the table number, with the card's colours.
 */
public class LearnCardData {
    public char sign;
    public int number;
    public int backgroundColor;
    public int textColor;

    public LearnCardData(char sign, int number, int backgroundColor, int textColor) {
        this.sign = sign;
        this.number = number;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
