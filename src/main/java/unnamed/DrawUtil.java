package unnamed;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DrawUtil
{
	/** 车辆加速时的最高速度 */
	public static final int[] boostTopSpeeds = {330,310,340,350,310};
	/** 车辆名称 */
	public static final String[] vehicleNames = {"飚娃娃", "铁壳人", "名侦探", "城市侠", "冒险家"};

	/** 引擎详细信息 */
	public static final String[][] engineInfo =
	{
		{"涡轮增压","增加内燃机的空气压力，加大引擎动力输出。可增加车速10。"},
		{"转子引擎","引擎的体积和重量减小，引擎动力大幅增加。可增加车速20。"},
		{"对置引擎","此引擎具有极强的机体稳定性并且动力输出强劲。可增加车速30。"},
		{"星型引擎","引擎运转时附带喷射动力，高速赛车的终级选择。可增加车速40。"}
	};

	/** 引擎升级价钱和速度的变化量 */
	public static final short[][] engineUpgrades =
	{
		{3000,10},{6000,20},{9000,30},{12000,40}
	};

	
	/** 武器名称 */
	public static final String[] weaponNames = {"飞弹","地刺","电光炮","推进剂","光能盾","防弹壳","防滑链","电容器"};

	/** 武器价格 */
	public static final short[] weaponPrices = {100,50,150,300,200,1500,1000,2000};

	/** 武器作用描述 */
	public static final String[] weaponDescriptions =
	{
		"主动触发，带有激光制导的火箭弹，没有误差的命中对手。",
		"主动触发，扔在地上陷害对手，碰到它的赛车会失去控制。",
		"主动触发，射出高压电流，被击中的赛车，性能会下降。",
		"主动触发，火箭的喷射燃料，让你有飞的感觉。",
		"主动触发，完美防御所有攻击，持续一段时间。",
		"被动触发，防御飞弹的攻击，飞弹不能伤害你。",
		"被动触发，产生强大的摩擦力，地刺不能阻碍你的控制。",
		"被动触发，吸收高压电流，电光炮对你失去作用。"
	};

	/** 伪随机数发生器 */
	private static Random random = new Random();
	
	/**
	 * 获得一个伪随机数
	 * @param range 伪随机数的上限，不能超过
	 * @return 得到的伪随机数
	 */
	public static int randomInt(int range)
	{
		// The sign is dropped before the modulo, so the result is in 0..range-1 for range > 0;
		// range 0 throws ArithmeticException. Integer.MIN_VALUE stays negative under Math.abs, so
		// a negative result is possible on that one value.
		return Math.abs(random.nextInt())%range;
	}

	/**
	 * 读入指定的PNG图片
	 * @param filename 文件名,以文件包为相对值 
	 * @return 图片
	 */
	public static Image loadImage(String filename)
	{
		// A missing or unreadable file is only printed; callers get null and must check it before
		// drawing.
		Image img = null;
		try
		{
			img = Image.createImage(filename);
		}
		catch(IOException err)
		{
			System.out.println(err);
		}

		return img;
	}

	/**
	 * 在图形类中将图片作区域选择后绘制出来
	 * @param g Graphics处理类
	 * @param img 要绘制的图片
	 * @param srcX 图片左上角坐标(int型)
	 * @param srcY 图片左上角坐标(int型)
	 * @param srcW 图片宽度
	 * @param srcH 图片高度
	 * @param trans 图片镜像选项
	 * @param dstX 画面坐标(int型)
	 * @param dstY 画面坐标(int型)
	 * @param anchor 画布锚点
	 */
	public static void drawImageRegion(Graphics g, Image img, int srcX, int srcY, int srcW, int srcH, int trans, int dstX, int dstY, int anchor)
	{
		g.drawRegion(img, srcX, srcY, srcW, srcH, trans, dstX, dstY, anchor);
	}

	/** 用于产生三色发光效果 */
	private static int[] colorBuffer = new int[3];

	/**
	 * 绘制三层发光的方框
	 * @param g Graphics处理类
	 * @param x 画面坐标(int型)
	 * @param y 画面坐标(int型)
	 * @param width 未使用
	 * @param height 未使用
	 * @param color1 颜色1
	 * @param color2 颜色2
	 * @param color3 未使用，第三种颜色固定为255
	 * @param color_r 未使用
	 * @param disable_check 未使用
	 * @param colorPhase 表示颜色的参量i
	 * @param check 未使用
	 */
	public static void drawGlowFrame(Graphics g, int x, int y, int width, int height, int color1, int color2, int color3,
									 int color_r, boolean disable_check, int colorPhase, boolean check)
	{
		colorBuffer[0] = color1;
		colorBuffer[1] = color2;
		colorBuffer[2] = 255;
		// Rotating the start index by colorPhase makes the three colours cycle outward between
		// frames; colorPhase must be non-negative or the index goes negative.
		g.setColor(colorBuffer[(colorPhase)%3]);
		// The rectangles grow by 2 pixels each, so the three rings sit one pixel apart around a
		// 24x24 cell.
		g.drawRect(x-1, y-1, 25, 25);
		g.setColor(colorBuffer[(1+colorPhase)%3]);
		g.drawRect(x-2, y-2, 27, 27);
		g.setColor(colorBuffer[(2+colorPhase)%3]);
		g.drawRect(x-3, y-3, 29, 29);
	}

	/**
	 * 绘制带边框的字符串
	 * @param g Graphics处理类
	 * @param f 选择想要绘制的文字字体
	 * @param str 想要绘制的字符串
	 * @param rim 字符串的边框颜色
	 * @param color 字符串的颜色
	 * @param x 画面坐标(int型)
	 * @param y 画面坐标(int型)
	 * @param anchor 锚点
	 */
	public static void drawOutlinedString(Graphics g,Font f,String str,int rim,int color,int x,int y,int anchor)
	{
		int tmpcolor = g.getColor();
		g.setFont(f);
		g.setColor(rim);
		// Four copies shifted one pixel left, right, up and down form the outline; the centred
		// copy drawn last sits on top.
		g.drawString(str,x+1,y,anchor);
		g.drawString(str,x-1,y,anchor);
		g.drawString(str,x,y-1,anchor);
		g.drawString(str,x,y+1,anchor);
		g.setColor(color);
		g.drawString(str,x,y,anchor);
		// The caller's colour is restored, but the font set above is left in place.
		g.setColor(tmpcolor);
	}

	/** 设置可剪辑区域为全屏幕 */
	public static void setFullClip(Graphics g)
	{
		// Fixed to a 240x320 screen; the same width is assumed by the centring code below.
		g.setClip(0, 0, 240, 320);
	}

	/**
	 * 使字符串居中显示
	 * @param g Graphics处理类
	 * @param str 想要绘制的字符串
	 * @param y 画面坐标
	 * @param color 字符串的颜色
	 * @param f 选择想要绘制的文字字体
	 */
	public final static void drawCenteredString(Graphics g, String str, int y, int color, Font f)
	{
		g.setFont(f);
		g.setColor(color);
		// For example, a string 100 pixels wide starts at (240-100)>>1 = 70.
		g.drawString(str, (240-f.stringWidth(str))>>1, y, 0);
	}

	/**
	 * 将字符串自动换行居中显示
	 * @param g Graphics处理类
	 * @param str 想要绘制的字符串
	 * @param maxLength 自定义每行最多显示多少个字符
	 * @param posY 画面坐标
	 * @param color 字符串的颜色
	 * @param f 选择想要绘制的文字字体
	 */
	public static final void drawWrappedText(Graphics g, String str, int maxLength, int posY, int color, Font f)
	{
		g.setFont(f);
		int strLength = str.length();
		int residue = strLength%maxLength;
		int numLine = strLength/maxLength;
		int chWidth = f.charWidth('你');
		// Line width is estimated from one wide character times maxLength, so mixed-width text may
		// not centre exactly.
		int posX = (240-chWidth*maxLength)>>1;
		g.setColor(color);

		// maxLength of 0 would already have thrown at the modulo above.
		if(strLength == 0) return;
		if(strLength < maxLength)
		{
			g.drawSubstring(str, 0, strLength, (240-chWidth*strLength)>>1, posY, 0);
		}
		else if(strLength%maxLength == 0)
		{
			int lineIndex;
			for(lineIndex = 0; lineIndex < numLine; lineIndex++)
			{
				// Only the first line's posY is tested; later lines at posY+lineIndex*18 are drawn
				// regardless of where they fall.
				if(posY>0&&posY<320)
					g.drawSubstring(str, lineIndex*maxLength, maxLength, posX, posY+lineIndex*18, 0);
			}
		}
		else if(strLength%maxLength != 0)
		{
			int lineIndex;
			for(lineIndex = 0; lineIndex < numLine; lineIndex++)
			{
				if(posY>0&&posY<320)
					g.drawSubstring(str, lineIndex*maxLength, maxLength, posX, posY+lineIndex*18, 0);
			}
			// lineIndex equals numLine here, so the short last line goes directly below the full lines.
			if(posY>0&&posY<320)
				g.drawSubstring(str, numLine*maxLength, residue, posX, posY+lineIndex*18, 0);
		}
	}

	/**
	 * 用数字图片绘制非负整数，最多5位
	 * @param g Graphics处理类
	 * @param img 横向排列16个字符的数字图片
	 * @param style 未使用
	 * @param number 要绘制的数字，超过99999按99999绘制，负数不绘制
	 * @param x 画面坐标
	 * @param y 画面坐标
	 */
	public static final void drawDigits(Graphics g, Image img, int style, int number, int x, int y)
	{
		if(number > 99999)
		{
			number = 99999;
		}
		if(number < 0)
		{
			return;
		}
		// The strip holds 16 equal cells; shifting the image left by digit*digitWidth inside a
		// one-cell clip shows that digit. For 7 the image is drawn at x-7*digitWidth.
		int digitWidth = img.getWidth()/16;
		int height = img.getHeight();
		// Each branch draws exactly as many cells as the number has digits, so no leading zeros
		// appear.
		if(number < 10)
		{
			// The clip is left set on return; callers must reset it, for example with setFullClip.
			g.setClip(x, y, digitWidth, height);
			g.drawImage(img, x-number*digitWidth, y, 0);
			return;
		}
		if(number < 100)
		{
			g.setClip(x, y, digitWidth, height);
			g.drawImage(img, x-number/10*digitWidth, y, 0);
			g.setClip(x+digitWidth, y, digitWidth, height);
			g.drawImage(img, x+digitWidth-number%10*digitWidth, y, 0);
			return;
		}
		if(number < 1000)
		{
			g.setClip(x, y, digitWidth, height);
			g.drawImage(img, x-number/100*digitWidth, y, 0);
			g.setClip(x+digitWidth, y, digitWidth, height);
			g.drawImage(img, x+digitWidth-number/10%10*digitWidth, y, 0);
			g.setClip(x+digitWidth*2, y, digitWidth, height);
			g.drawImage(img, x+digitWidth*2-number%10*digitWidth, y, 0);
			return;
		}
		if(number < 10000)
		{
			g.setClip(x, y, digitWidth, height);
			g.drawImage(img, x-number/1000*digitWidth, y, 0);
			g.setClip(x+digitWidth, y, digitWidth, height);
			g.drawImage(img, x+digitWidth-number/100%10*digitWidth, y, 0);
			g.setClip(x+digitWidth*2, y, digitWidth, height);
			g.drawImage(img, x+digitWidth*2-number/10%10*digitWidth, y, 0);
			g.setClip(x+digitWidth*3, y, digitWidth, height);
			g.drawImage(img, x+digitWidth*3-number%10*digitWidth, y, 0);
			return;
		}
		g.setClip(x, y, digitWidth, height);
		g.drawImage(img, x-number/10000*digitWidth, y, 0);
		g.setClip(x+digitWidth, y, digitWidth, height);
		g.drawImage(img, x+digitWidth-number/1000%10*digitWidth, y, 0);
		g.setClip(x+digitWidth*2, y, digitWidth, height);
		g.drawImage(img, x+digitWidth*2-number/100%10*digitWidth, y, 0);
		g.setClip(x+digitWidth*3, y, digitWidth, height);
		g.drawImage(img, x+digitWidth*3-number/10%10*digitWidth, y, 0);
		g.setClip(x+digitWidth*4, y, digitWidth, height);
		g.drawImage(img, x+digitWidth*4-number%10*digitWidth, y, 0);
	}

	/** 将b按8取余后映射为对应的值 */
	public final static byte remapByte(byte b)
	{
		// A negative b gives a negative remainder, which falls through to c+3, so -1 maps to 2.
		byte c = (byte)(b%8);
		switch(c)
		{
		case 0: return 3;
		case 1: return 4;
		case 2: return 7;
		case 3: return 6;
		case 4: return 5;
		}
		// Remainders 5, 6 and 7 map to 8, 9 and 10.
		return (byte)(c+3);
	}
}
