package unnamed;

import javax.microedition.lcdui.Image;

public class Vehicle
{
	/** 车辆在游戏中使用的停车槽位置，或者没在用时为-1 */
	public byte slot = -1;
	/** 车辆的body图片 */
	public Image bodyImage;
	/** 车辆的wheel图片 */
	public Image wheelImage;
	/** 前轮武器激活后的动画 */
	public FrameSprite frontWeapon;
	/** 后轮武器激活后的动画 */
	public FrameSprite rearWeapon;
	/** 车辆的x坐标 */
	public int speedX;
	/** 车辆的y坐标 */
	public int speedY;
	/** 判断是向哪个方向转动 */
	public int gear;
	/** 判断车是否还活着 */
	public boolean isAlive;
	/** 每匹赛车出发的点x,y坐标 */
	public int startX = 230, startY = 350;
	/** 速度倍点 */
	public int maxSpeed = 5;
	/** 是否按下A键判断 */
	public boolean isBoosting;
	/** 初始挡位 */
	public static byte defaultGear = 5;
	/** 计数 */
	public int score;
	/** 血的个数，血=0，撞毁赛车 */
	public int health;
	/** 跑第几圈 */
	public int lapCount;
	/** 判断赛车出界的时间计数 */
	public int timer;
	/** 判断完成第几圈计数 */
	public int fuel;
    /**
     * Only declared here; its meaning depends on other code.
     */
    public int armor;

    /** 车辆性能值，0为速度，1为加速能力，2为耐久度 */
	public static int[][] carStats =
	{
		{80,60,30},{70,70,50},{60,50,70},{90,70,20},{100,40,90}
	};
}
