// Stand-in for the Baidu location SDK (com.baidu.location.Poi): one place around a location fix.
package com.baidu.location;

public class Poi {
    private final String id;
    private final String name;
    private final double rank;
    private final String addr;

    public Poi(String id, String name, double rank, String addr) {
        this.id = id;
        this.name = name;
        this.rank = rank;
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }
}
