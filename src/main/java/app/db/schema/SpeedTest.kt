/*
 * Room entity for the speedtestresults table, one row per test holding its date and time, network
 * name and download and upload speeds, all as text.
 */
package app.db.schema

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "speedtestresults")
data class SpeedTest(

    @ColumnInfo(name = "dateandtime")
    private var dateandtime : String,

    @ColumnInfo(name = "wifiname")
    private val wifiname: String,

    @ColumnInfo(name = "downloadspeed")
    private var downloadspeed: String,

    @ColumnInfo(name = "uploadspeed")
    private var uploadspeed: String,

    ){
    /**
     * Outside the constructor, so data-class equality ignores id; 0 lets Room generate it on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private var id: Int = 0

    public fun getDateAndTime(): String = dateandtime

    public fun getDownloadSpeed(): String = downloadspeed

    public fun getId(): Int = id

    public fun getUploadSpeed(): String = uploadspeed

    public fun getWifiName():String = wifiname

    public fun setId(id:Int) {
        this.id = id
    }
}
