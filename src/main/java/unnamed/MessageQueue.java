/*
 * Keeps up to three messages in arrival order and shows the head until a countdown in advance runs
 * out. The next message then moves up with a fixed ten-call timer; if there is none, the queue
 * empties.
 */
package unnamed;

public final class MessageQueue
{
	private int timer = 0;
	private String[] messages = new String[3];

	public final void enqueue(String msg)
	{
		for(int i = 0; i < 3; i++)
		{
			if(messages[i] == null)
			{
				// The countdown starts only when the queue is idle, so a five-character message
				// lasts 15 advance calls.
				if(timer == 0)timer = 0x0A+msg.length();//持续时间=10+len(msg)
				if(i > 0 && msg.equals(messages[i-1]))return;
				messages[i] = msg;
				return;
			}
		}
	}

	public final void advance()
	{
		if(timer > 0 && --timer == 0)
		{
			if(messages[1] == null)
			{
				messages[0] = null;
			}
			else
			{
				for(int i = 0; i < 2; i++)
				{
					messages[i] = null;
					messages[i] = messages[i+1];
				}
				messages[2] = null;
				timer = 0x0A;
			}
		}
	}

	public final boolean isReady()
	{
		if(timer == 0)return true;
		return false;
	}

	public final int firstLength()
	{
		return messages[0].length();
	}

	public final String toString()
	{
		return messages[0];
	}
}
