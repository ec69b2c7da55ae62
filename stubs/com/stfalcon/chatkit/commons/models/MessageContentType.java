// Stand-in for com.stfalcon.chatkit.commons.models.MessageContentType (ChatKit, not served by Maven Central):
// marks a message type the list shows with its own holders.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {
}
