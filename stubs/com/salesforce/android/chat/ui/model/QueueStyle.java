// Stand-in for the Salesforce chat SDK (not served by the registry): what the waiting screen shows.
package com.salesforce.android.chat.ui.model;

public enum QueueStyle {
    Position, EstimatedWaitTime
}
