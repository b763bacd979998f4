/*
 * LinearLayout that holds a PollQuestion. setQuestion stores the question and then calls refresh,
 * which does nothing here; a subclass that overrides refresh can therefore read the new question
 * from the field.
 */
package quiz;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.poll.PollQuestion;

public class QuestionLayout extends LinearLayout
{
	public PollQuestion question;
	
	public QuestionLayout(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	// Called after the question has been set
	public void refresh()
	{
	}
	
	public void setQuestion(final PollQuestion question)
	{
		this.question = question;
		refresh();
	}
}
