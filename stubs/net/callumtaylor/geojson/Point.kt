// Stand-in for the GeoJSON library, which no registry serves: a GeoJSON Point, the one type the app uses.
package net.callumtaylor.geojson

/**
 * A GeoJSON Point, {"type": "Point", "coordinates": [longitude, latitude]}.
 */
class Point(val longitude: Double, val latitude: Double)
