/*
 * Splits text into lines that fit a 200-pixel box at (20,70) and draws them in one of two ways.
 * Style 0 shows a page of whole lines that moves one line at a time. Style 1 moves the whole block
 * upward one pixel per updateScroll call and wraps around. The constructor wraps the text once.
 * updateScroll reads the key from GameCanvas and changes topIndex or scrollY, which paint then
 * uses.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ScrollList
{
	/** 左上角横坐标(除去边框后) */
	private int listX = 20;
	/** 左上角纵坐标(除去边框后) */
	private int listY = 70;
	/** 列表内容区域的宽度 */
	private int listWidth = 200;
	/** 列表内容区域的高度 */
	private int listHeight = 180;

	private Font font;
	/** style = 0,每次只能滚动一行,style = 1，可以实现滚动字幕效果 */
	public int style;
	/** 字体的height + 间隔3 */
	private int lineHeight;
	/** 最多可显示字符串的行数 */
	private int visibleLines;
	
	/** 字符串分成多行显示的字符串集合 */
	private String[] lines;
	/** 当前显示顶部的索引 */
	private int topIndex;
	/** 实现上下滚动的参量 */
	private int scrollY;
	
	/**
	 * 构造函数
	 * @param x 未使用
	 * @param y 未使用
	 * @param listWidth 未使用
	 * @param listHeight 未使用
	 * @param f 显示字体
	 * @param str 要显示的字符串
	 * @param s 显示样式
	 * */
	public ScrollList(int x, int y, int listWidth,int listHeight, Font f, String str, int s)
	{
		font = f;
		style = s;
		topIndex = 0;
		scrollY = 0;
		// Wraps against the field width of 200; a '&' in str forces a line break.
		lines = wrapText(str, font, this.listWidth);
		lineHeight = font.getHeight()+3;
		// A 15-pixel font gives a lineHeight of 18, and 180/18 gives 10 lines, capped at the line
		// count so paint never reads past the array.
		visibleLines = this.listHeight/lineHeight;
		if(visibleLines > lines.length)
		{
			visibleLines = lines.length;
		}
	}

	/** style = 0 更新scroll */
	public final void updateScroll()
	{
		switch(style)
		{
		case 0:
			int keystate = GameCanvas.getKeyCode();
	
			if(keystate == -1)
			{
				topIndex--;
	
				if(topIndex < 0)
				{
					topIndex = 0;
				}
			}
	
			if(keystate == -2)
			{
				topIndex++;
	
				if(topIndex >= lines.length-visibleLines)
				{
					topIndex = lines.length-visibleLines;
				}
			}
			break;
		case 1:
			int key = GameCanvas.getKeyCode();
			// Each call moves one pixel; key -1 makes the net change minus one, and key -2 makes
			// it plus two.
			scrollY++;
			if(key == -1)scrollY-=2;
			if(key == -2)scrollY++;
			// With 20 lines and lineHeight 18, the reset comes after (20-3)*18+180 = 486 pixels;
			// the second test covers short texts.
			if(scrollY > (lines.length-3)*(lineHeight) + listHeight && scrollY > listHeight)
			{
				scrollY = 0;
			}
			break;
		default:
			break;
		}
	}

	/** 恢复topIndex的值为0 */
	public final void resetScroll()
	{
		topIndex = 0;
	}

	/** 绘图 */
	public final void paint(Graphics g)
	{
		if(lines == null || lines.length == 0)
		{
			return;
		}
		int lineY;
		g.setColor(0x720000);
		g.setFont(font);
		switch(style)
		{
		case 0:
			for(int i = visibleLines-1; i >= 0; i--)
			{
				g.drawString(lines[topIndex+i], listX, listY+i*lineHeight, Graphics.TOP|Graphics.LEFT);
			}
			break;
		case 1:
			// The clip is still set to the box when paint returns.
			g.setClip(listX, listY, listWidth, listHeight);
			int firstLineY = listHeight - lineHeight*3 - scrollY + listY ;
			for(int i = lines.length-1; i >= 0; i--) 
			{
				lineY = firstLineY+i*lineHeight;//显示的y坐标
				// Skips lines wholly outside the box; the clip trims lines that are partly
				// visible.
				if(lineY < listY-lineHeight || lineY > listY+listHeight)
				continue;
				g.drawString(lines[i], listX, lineY, Graphics.TOP|Graphics.LEFT);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 将str按最maxWidth长度分多行
	 * @param str 一整条字符串
	 * @param font 字体
	 * @param maxWidth 最大长度
	 * @return 分行后的字符串
	 */
	public static String[] wrapText(String str, Font font, int maxWidth)
	{
		Vector vec = new Vector();
		StringBuffer line = new StringBuffer();
		int i = 0, lineWidth = 0;
		int strLength = str.length();

		for(i = 0; i < strLength; i++)
		{
			char ch = str.charAt(i);
			if(ch=='&')
			{
				// The '&' itself is never drawn; two in a row give an empty line.
				vec.addElement(line.toString());
				line.delete(0,line.length());
				continue;
			}
			lineWidth = font.stringWidth(line.toString());
			int predict = lineWidth+font.charWidth(ch);

			// If ch would push the line past maxWidth, the current line is emitted and ch starts
			// the next one.
			if(predict > maxWidth)
			{
				vec.addElement(line.toString());
				line.delete(0, line.length());
			}
			line.append(ch);
		}

		if(i == strLength && line.length() > 0)
		{
			vec.addElement(line.toString());
		}

		// Returns null when nothing was collected, as happens for an empty str.
		int count = vec.size();
		if(count > 0)
		{
			String[] lines = new String[count];

			for(i = 0; i < count; i++)
			{
				lines[i] = (String)vec.elementAt(i);
			}
			return lines;
		}
		else return null;
	}
}
