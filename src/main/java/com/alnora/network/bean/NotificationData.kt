package com.alnora.network.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NotificationData(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val messages: List<Message> = emptyList(),
) {
    /** A message to the member; passed to the detail screen as a Parcelable ("messageInfo"). */
    @Keep
    data class Message(
        val id: String = "",
        /** "1": opening the message opens its target (notificationInfo). */
        val msgType: String = "",
        val title: String = "",
        val content: String = "",
        /** Milliseconds since the epoch. */
        val createTime: Long = 0,
        val createDate: String = "",
        /** 0 a system message, otherwise a news push. */
        val type: Int = 0,
        /** "1" once read. */
        val showType: String = "",
        val notificationInfo: NotificationInfo? = null,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(msgType)
            dest.writeString(title)
            dest.writeString(content)
            dest.writeLong(createTime)
            dest.writeString(createDate)
            dest.writeInt(type)
            dest.writeString(showType)
            dest.writeParcelable(notificationInfo, flags)
        }

        companion object CREATOR : Parcelable.Creator<Message> {
            override fun createFromParcel(source: Parcel) = Message(
                source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty(),
                source.readString().orEmpty(), source.readLong(), source.readString().orEmpty(), source.readInt(),
                source.readString().orEmpty(), source.readParcelable(NotificationInfo::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<Message>(size)
        }
    }

    /** What the message points at: a VOD item (contentId, sort = episode), a channel, an article... */
    @Keep
    data class NotificationInfo(
        val type: String = "",
        val contentId: String? = null,
        val sort: String? = null,
        val scheduleId: String? = null,
        val channelId: Int = 0,
        val activityId: Int = 0,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(contentId)
            dest.writeString(sort)
            dest.writeString(scheduleId)
            dest.writeInt(channelId)
            dest.writeInt(activityId)
        }

        companion object CREATOR : Parcelable.Creator<NotificationInfo> {
            override fun createFromParcel(source: Parcel) = NotificationInfo(
                source.readString().orEmpty(), source.readString(), source.readString(), source.readString(), source.readInt(), source.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<NotificationInfo>(size)
        }
    }
}
