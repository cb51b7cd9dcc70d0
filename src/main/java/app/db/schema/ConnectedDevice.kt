/*
 * Room entity for the connecteddevices table, one row per device with its name, IP address and a
 * status flag.
 */
package app.db.schema

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "connecteddevices")
data class ConnectedDevice(

    @ColumnInfo(name ="devicename")
    private var devicename: String,

    @ColumnInfo(name = "deviceipaddress")
    private val deviceipaddress : String,

    @ColumnInfo(name ="status")
    private var status: Boolean
) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore id; 0 lets
     * Room assign it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private var id: Int = 0

    fun getDeviceIpAddress(): String = deviceipaddress
    fun getDeviceName(): String = devicename
    fun getId(): Int = id
    fun getStatus(): Boolean = status

    fun setId(id:Int){
        this.id = id
    }

     /**
      * Only way status changes here: off, never back on.
      */
     fun disable(){
         status = false
     }
}
