// Stand-in for com.stfalcon.chatkit.commons.models.IUser (ChatKit, not served by Maven Central): a chat participant.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
