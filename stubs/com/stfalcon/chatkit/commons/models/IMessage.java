// Stand-in for com.stfalcon.chatkit.commons.models.IMessage (ChatKit, not served by Maven Central): a chat message.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
