/*
 * Checked exception created from an error code, with one shared instance per enum constant built
 * once at class load so callers can throw these without allocating.
 */
package fr.nornetor.core.itinerary.exceptions;

public class RequestBuidlerException extends Exception {
	public static enum ErrorCode {
		NotEnougthWaypoints,
		InvalidTransportMode
	}
	
	public static final RequestBuidlerException notEnoughWaypoints = new RequestBuidlerException(ErrorCode.NotEnougthWaypoints);
	public static final RequestBuidlerException invalidTransportMode = new RequestBuidlerException(ErrorCode.InvalidTransportMode);
	
	
	public RequestBuidlerException(ErrorCode errorCode) {
		
	}
	
}
