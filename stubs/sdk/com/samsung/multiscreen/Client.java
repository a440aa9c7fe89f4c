// Stand-in for the Samsung Smart View (multiscreen) SDK's client, which Maven Central does not serve: the party at the other end of a player connection.
package com.samsung.multiscreen;

public class Client {

    private final String id;

    Client(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Client[" + id + "]";
    }
}
