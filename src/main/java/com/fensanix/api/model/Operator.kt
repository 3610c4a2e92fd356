package com.fensanix.api.model

/**
 * The bus operator, as its API describes it; its bounding box is the area it serves.
 */
class Operator(val boundingBox: BoundingBox) {
    class BoundingBox(val left: Double, val top: Double, val right: Double, val bottom: Double)
}
