precision highp float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float strength;
uniform vec2 startPoints;
uniform vec2 endPoints;

// Pixels near the start point are pulled from the direction of the drag.
void main() {
    vec2 drag = endPoints - startPoints;
    float radius = length(drag) + 0.05;
    float d = distance(textureCoordinate, startPoints);
    float weight = d < radius ? (1.0 - d / radius) * strength * 10.0 : 0.0;
    gl_FragColor = texture2D(inputImageTexture, textureCoordinate - drag * weight);
}
