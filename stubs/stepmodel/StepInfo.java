// Stand-in for the stepper library's step header (com.stepstone.stepper is not served here): the
// title, subtitle, next-button label and the icons of the next and back buttons.
package stepmodel;

public final class StepInfo {
    public String title;
    public String subtitle;
    public String nextLabel;
    public int nextIconRes;
    public int backIconRes;
}
