# Touch effect read by the libGDX stand-in ParticleEffect (g2d.g.a): a line "emitter" opens an
# emitter's block, then "key = value" lines. Times in ms, speeds in px per second; "a b" is a range.
emitter
# image file in this folder
image = spark.png
# particles alive at once: min max
count = 0 24
# particles spawned per second: low high
emission = 30 60
# scale of the emission range from the start to the end of the duration
emissionScale = 1 0
# life of each particle: min max
life = 500 1000
duration = 250
delay = 0
# speed in a random direction: min max
velocity = 40 160
# false: the emitter stops after its duration, so the effect ends
continuous = false
additive = true
premultiplied = false
attached = false
