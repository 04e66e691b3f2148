package request;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the ad call a load hands on; no ad call is made here. */
public class AdRequest {
}
