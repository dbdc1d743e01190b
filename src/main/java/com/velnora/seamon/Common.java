/*
 * Holds public static string constants, two product identifiers plus a Twitter key and secret,
 * readable without creating an instance.
 */
package com.velnora.seamon;

public class Common {

	//Google内購のプロダクトIDとTwitterのkey,secret
	public static final String PRODUCT_ITEM1 = "seamon.bonus1";
	public static final String PRODUCT_ITEM2 = "seamon.bonus2";
	
	public static final String TWITTER_KEY = "YOUR_TWITTER_KEY";										//TWITTER KEY
	public static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";	//TWITTER SECRET
	
}
