package room.repository

/**
 * Empty interface that RoomRepositoryImpl implements; it declares no members.
 */
interface RoomRepository {

}
