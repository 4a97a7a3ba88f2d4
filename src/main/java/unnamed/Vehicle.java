/*
 * Holds one racer's state as public fields with no behaviour of its own: images and sprites, speed
 * limits and current speed, steering, shield flag, score, and lap and distance counters. The
 * static carStats table gives each of the five models its speed, acceleration and durability
 * ratings.
 */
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
	/** 骑手的动画，其生命值即骑手的生命值 */
	public FrameSprite bodySprite;
	/** 车轮的动画 */
	public FrameSprite wheelSprite;
	/** 横向转向速度的上限 */
	public int maxSteerSpeed;
	/** 横向转向速度 */
	public int steerSpeed;
	/** 判断是向哪个方向转动 */
	public int gear;
	/** 判断车是否还活着 */
	public boolean isAlive;
	/** 正常时和加速时的最高速度 */
	public int topSpeed = 230, boostTopSpeed = 350;
	/** 每次加速时速度的增量 */
	public int acceleration = 5;
	/** 光能盾是否生效 */
	public boolean shielded;
	/** 赛车的数量 */
	public static byte carCount = 5;
	/** 计数 */
	public int score;
	/** 每次转向时转向速度的变化量 */
	public int steerStep;
	/** 本圈已经过的路段数 */
	public int lapSegment;
	/** 当前速度 */
	public int currentSpeed;
	/** 已经过的路段总数 */
	public int distanceTravelled;
    public int armor;

    /** 车辆性能值，0为速度，1为加速能力，2为耐久度 */
	public static int[][] carStats =
	{
		{80,60,30},{70,70,50},{60,50,70},{90,70,20},{100,40,90}
	};
}
