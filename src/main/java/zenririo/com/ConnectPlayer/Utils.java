package zenririo.com.ConnectPlayer;

// Holds the billing public key, the ad-removal product id and the pro state
class Utils {
  public static  final String based64EncodedKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

   /**
    * Defaults to the four-letter text "null", not a null reference.
    */
   public static  String proKey = "null";

   public static String getProKey() {
      return proKey;
   }

   public static void setProKey(String proKey) {
      Utils.proKey = proKey;
   }

   public static  String itemID = "adremoval_connectplayer";
}
